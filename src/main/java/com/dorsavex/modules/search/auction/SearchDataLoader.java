/*
 * Fetches search data from the backend and converts it into the models the search screens use:
 * suggestions, the default search word, tabs, search conditions, brand, shop, product,
 * front-category and art results, and result counts. Most public load methods wrap a blocking
 * private fetch in an AsyncWork and pass it to BaseFacade.execute, which hands the returned value
 * to the caller's callback. The fetches build a request object, send it with BaseFacade.request
 * and check the return code; most turn a non-zero code into a pending SimpleMsg and return null,
 * while the default-word and count fetches log exceptions and return null. Suggestions, shop
 * search and brand products keep their last call in a static field and cancel it before starting a
 * new one. Product and category responses pass through toSearchResult, and art responses through
 * toArtResult, which flatten server entities into ResultEntry lists tagged with integer view
 * types.
 */
package com.dorsavex.modules.search.auction;

import android.text.TextUtils;

import com.dorsavex.m.app.client.api.request.Brand_GetBrandAndProductCountV2;
import com.dorsavex.m.app.client.api.request.Node_search_BrandProducts;
import com.dorsavex.m.app.client.api.request.Node_search_ClientProductSearchV3;
import com.dorsavex.m.app.client.api.request.Node_search_ClientShopSearch;
import com.dorsavex.m.app.client.api.request.Node_search_SearchConditionV2;
import com.dorsavex.m.app.client.api.request.Node_search_SearchFCategoryWithFacetV3;
import com.dorsavex.m.app.client.api.request.Node_social_GetArtSearchResult;
import com.dorsavex.m.app.client.api.request.Search_GetClientProductSearchCount;
import com.dorsavex.m.app.client.api.request.Search_GetDefaultSearchWordV4;
import com.dorsavex.m.app.client.api.request.Search_GetFCategoryProductCount;
import com.dorsavex.m.app.client.api.request.Search_GetSearchPageTabsV2;
import com.dorsavex.m.app.client.api.request.Search_KeywordQuerySuggestionV2;
import com.dorsavex.m.app.client.api.resp.Api_BRAND_BrandAndProductCount;
import com.dorsavex.m.app.client.api.resp.Api_DynamicEntity;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCHART_ArtFilter;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCHART_ArtFilters;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCHART_ClientArtTextSearchParam;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCHART_SearchProductItem;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_BoardInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_FacetItem;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_FacetItemValue;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_PageParameter;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_RecAddressInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchConditionResponseV2;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchFCategoryRequestParam;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchProductItem;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchProductRecommendation;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchProductResult;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchProductResultV3;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchRequestParam;
import com.dorsavex.m.app.client.api.resp.Api_NodeSHOPSEARCH_ClientShopResult;
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_GetArtSearchResultResp;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_AuctionProductCard;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_EArtCard;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSER_SimpleUserInfo;
import com.dorsavex.m.app.client.api.resp.Api_NumberResp;
import com.dorsavex.m.app.client.api.resp.Api_SEARCH_DefaultSearchWord;
import com.dorsavex.m.app.client.api.resp.Api_SEARCH_GetSearchPageTabsReq;
import com.dorsavex.m.app.client.api.resp.Api_SEARCH_SearchFCategoryRequestParam;
import com.dorsavex.m.app.client.api.resp.Api_SEARCH_SearchPageTabResult;
import com.dorsavex.m.app.client.api.resp.Api_SEARCH_SearchRequestParam;
import com.dorsavex.m.app.client.api.resp.Api_SEARCH_SearchSuggestionResV2;
import com.dorsavex.m.app.client.api.resp.Api_SEARCH_SuggestKeywordV2;
import com.dorsavex.m.app.client.facade.AsyncWork;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.m.app.client.facade.RequestFacade;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.modules.search.model.ResultEntry;
import com.dorsavex.modules.search.model.SearchOption;
import com.dorsavex.modules.search.model.SearchResult;
import com.dorsavex.modules.search.model.SearchResultBundle;
import com.dorsavex.modules.search.model.SearchSection;
import com.dorsavex.modules.search.model.SearchSectionItem;
import com.milania.common.utils.ListUtil;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchDataLoader extends RequestFacade {

    /**
     * Sends the request synchronously on the calling thread. Any exception is reported through
     * Logger and swallowed, and a non-zero return code also returns null without setting a pending
     * message, so callers can only tell that no word arrived.
     */
    private static Api_SEARCH_DefaultSearchWord getFullDeafaultSearchWord() {
        try {
            Search_GetDefaultSearchWordV4 reqDefWord = new Search_GetDefaultSearchWordV4();
            BaseFacade.request(reqDefWord);
            if (reqDefWord.getReturnCode() == 0) {
                return reqDefWord.getResponse();
            }
        } catch (Exception e) {
            Logger.reportException("获取搜索词异常", e);
        }
        return null;
    }

    /**
     * Returns the response's suggest list on return code 0. On any other code it stores the
     * server's code and message as the pending message and returns null. Exceptions from the
     * request are not caught and go up to the AsyncWork.
     */
    private static List<Api_SEARCH_SuggestKeywordV2> querySuggestions(String input, String scene, String tabType) throws Exception {
        List<Api_SEARCH_SuggestKeywordV2> ret = null;
        Search_KeywordQuerySuggestionV2 req = new Search_KeywordQuerySuggestionV2(input, scene);
        req.setTabType(tabType);
        BaseFacade.request(req);
        if (req.getReturnCode() != 0) {
            BaseFacade.setPendingMessage(new SimpleMsg(req.getReturnCode(), req.getReturnMessage()));
        } else {
            ret = ((Api_SEARCH_SearchSuggestionResV2)req.getResponse()).suggest;
        }
        return ret;
    }

    /**
     * Static, so one suggestion lookup is tracked for the whole process, whichever screen started
     * it.
     */
    private static AsyncWork suggestCall;
    public static void loadSuggestions(final String keyword, final String scene, final String tabType, EmptyCallback<List<Api_SEARCH_SuggestKeywordV2>> callback) {
        // Cancelling the previous work first leaves only the newest keyword's lookup running, so
        // results for an older prefix are not delivered after a newer request.
        if (SearchDataLoader.suggestCall != null)
            BaseFacade.cancel(suggestCall);
        // The work is assigned to suggestCall inside the execute argument, so the field already
        // points at it when the next call arrives and can cancel it.
        BaseFacade.execute(SearchDataLoader.suggestCall = new AsyncWork<List<Api_SEARCH_SuggestKeywordV2>>() {
            @Override
            public List<Api_SEARCH_SuggestKeywordV2> doWork() throws Exception {
                return querySuggestions(keyword, scene, tabType);
            }
        }, callback);
    }

    /**
     * getFullDeafaultSearchWord catches request exceptions itself, so on failure this callback
     * receives null rather than an error.
     */
    public static void loadDefaultSearchWord(EmptyCallback<Api_SEARCH_DefaultSearchWord> callback) {
        BaseFacade.execute(new AsyncWork<Api_SEARCH_DefaultSearchWord>() {
            @Override
            public Api_SEARCH_DefaultSearchWord doWork() {
                return getFullDeafaultSearchWord();
            }
        }, callback);
    }

    /*
     * 单个品牌搜索
     * */
    private static Api_BRAND_BrandAndProductCount loadBrandAndProductCount(int searchBrandId) throws Exception {
        // Fetches one brand and its product count by brand id. On return code 0 the response is
        // returned; otherwise the server message becomes the pending message and null is returned.
        Brand_GetBrandAndProductCountV2 request = new Brand_GetBrandAndProductCountV2(searchBrandId);
        request.setWithSoldOut(true);
        BaseFacade.request(request);
        if (request.getReturnCode() == 0) {
            return request.getResponse();
        } else {
            BaseFacade.setPendingMessage(new SimpleMsg(request.getReturnCode(), request.getReturnMessage()));
        }
        return null;
    }

    /**
     * Takes the callback first and the brand id second, an argument order that differs from
     * loadSearchCondition.
     */
    public static void loadBrandAndProductCountAsync(EmptyCallback<Api_BRAND_BrandAndProductCount> callback, final int searchBrandId) {
        BaseFacade.execute(new AsyncWork<Api_BRAND_BrandAndProductCount>() {
            @Override
            public Api_BRAND_BrandAndProductCount doWork() throws Exception {
                return loadBrandAndProductCount(searchBrandId);
            }
        }, callback);
    }

    /**
     * Runs fetchSearchCondition on the worker, and the callback receives its response or null.
     */
    public static void loadSearchCondition(final String keyword, final String tabType, EmptyCallback<Api_NodeSEARCH_SearchConditionResponseV2> callback) {
        BaseFacade.execute(new AsyncWork<Api_NodeSEARCH_SearchConditionResponseV2>() {
            @Override
            public Api_NodeSEARCH_SearchConditionResponseV2 doWork() throws Exception {
                return fetchSearchCondition(keyword, tabType);
            }
        }, callback);
    }

    private static Api_NodeSEARCH_SearchConditionResponseV2 fetchSearchCondition(String keyword, String tabType) throws Exception {
        Api_NodeSEARCH_SearchConditionResponseV2 ret = null;
        Node_search_SearchConditionV2 request = new Node_search_SearchConditionV2(keyword);
        request.setTabType(tabType);
        BaseFacade.request(request);
        if (request.getReturnCode() != 0) {
            BaseFacade.setPendingMessage(new SimpleMsg(request.getReturnCode(), request.getReturnMessage()));
        } else {
            ret = request.getResponse();
        }
        return ret;
    }

    /**
     * param.page.offset is passed to toSearchResult, which uses offset 0 to decide on the
     * first-page-only entries: the artist rows, the empty placeholder, the extend header and the
     * spell-check row. param.page must be non-null, or the dereference throws after the request
     * has already succeeded.
     */
    private static SearchResult searchProducts(Api_NodeSEARCH_SearchRequestParam param) throws Exception {
        Node_search_ClientProductSearchV3 request = new Node_search_ClientProductSearchV3(param);
        BaseFacade.request(request);
        if (request.getReturnCode() == 0) {
            final Api_NodeSEARCH_SearchProductResultV3 response = request.getResponse();
            return toSearchResult(response, param.page.offset);
        } else {
            BaseFacade.setPendingMessage(new SimpleMsg(request.getReturnCode(), request.getReturnMessage()));
        }
        return null;
    }

    /**
     * Failures are logged and swallowed. A non-zero code yields null with no pending message,
     * unlike the search fetches.
     */
    private static Api_NumberResp countProducts(Api_SEARCH_SearchRequestParam param) {
        Api_NumberResp ret = null;
        try {
            Search_GetClientProductSearchCount request = new Search_GetClientProductSearchCount(param);
            BaseFacade.request(request);
            if (request.getReturnCode() == 0) {
                ret = request.getResponse();
            }
        } catch (Exception ex) {
            Logger.reportException("Search_GetClientProductSearchCount", ex);
        }
        return ret;
    }

    /**
     * An empty sessionId on param.sessionRequest is passed to toArtResult as its clear flag. A
     * request without a session is therefore treated as a first page, where artists are turned
     * into leading entries. sessionRequest must be non-null.
     */
    private static SearchResultBundle searchArt(Api_NodeSEARCHART_ClientArtTextSearchParam param) throws Exception {
        Node_social_GetArtSearchResult request = new Node_social_GetArtSearchResult(param);
        BaseFacade.request(request);
        if (request.getReturnCode() == 0) {
            final Api_NodeSOCIAL_GetArtSearchResultResp response = request.getResponse();
            return toArtResult(response, TextUtils.isEmpty(param.sessionRequest.sessionId));
        } else {
            BaseFacade.setPendingMessage(new SimpleMsg(request.getReturnCode(), request.getReturnMessage()));
        }
        return null;
    }
    /**
     * Holds the last brand-product task so that the next requestBrandProducts call can cancel it.
     */
    private static RequestFacade.CancelableCall<Api_NodeSEARCH_SearchProductResult> productSearchCall;
    /**
     * Builds a page parameter from offset and limit, converts brandId with StringUtils.toInt, and
     * returns the task from RequestFacade.createTask. The returned task also replaces
     * productSearchCall.
     */
    public static RequestFacade.CancelableCall<Api_NodeSEARCH_SearchProductResult> requestBrandProducts(int offset, int limit, String brandId) {
        if (productSearchCall != null) {
            productSearchCall.cancel();
        }
        Api_NodeSEARCH_PageParameter pageParam = new Api_NodeSEARCH_PageParameter();
        pageParam.offset = offset;
        pageParam.limit = limit;
        Node_search_BrandProducts request = new Node_search_BrandProducts(StringUtils.toInt(brandId), pageParam);
        request.setWithSoldOut(true);
        return productSearchCall = RequestFacade.createTask(request, new RequestFacade.ResultCallback<Api_NodeSEARCH_SearchProductResult>() {
            @Override
            public void accept(Api_NodeSEARCH_SearchProductResult v) throws Exception {

            }
        });
    }

    /**
     * Tracks the last shop search in the same way as suggestCall, so starting a new search cancels
     * the one still running.
     */
    private static AsyncWork<Api_NodeSHOPSEARCH_ClientShopResult> shopSearchCall;
    /**
     * keyword, offset, limit, lazy and token are captured by the work and passed unchanged to
     * searchShops.
     */
    public static void loadShopSearch(EmptyCallback<Api_NodeSHOPSEARCH_ClientShopResult> callback, final String keyword, final int offset, final int limit, final String lazy, final boolean token) {
        if (SearchDataLoader.shopSearchCall != null)
            BaseFacade.cancel(shopSearchCall);
        BaseFacade.execute(SearchDataLoader.shopSearchCall = new AsyncWork<Api_NodeSHOPSEARCH_ClientShopResult>() {
            @Override
            public Api_NodeSHOPSEARCH_ClientShopResult doWork() throws Exception {
                return searchShops(keyword, offset, limit, lazy, token);
            }
        }, callback);
    }

    /**
     * On return code 0 the shop result is returned; otherwise the code and message become the
     * pending message and null is returned.
     */
    private static Api_NodeSHOPSEARCH_ClientShopResult searchShops(String keyword, int offset, int limit, String lazy, boolean token) throws Exception {
        final Node_search_ClientShopSearch nodeSearchClientShopSearch = new Node_search_ClientShopSearch(keyword, offset, limit, lazy, token);
        BaseFacade.request(nodeSearchClientShopSearch);
        if (nodeSearchClientShopSearch.getReturnCode() == 0) {
            return nodeSearchClientShopSearch.getResponse();
        } else {
            BaseFacade.setPendingMessage(new SimpleMsg(nodeSearchClientShopSearch.getReturnCode(), nodeSearchClientShopSearch.getReturnMessage()));
        }
        return null;
    }



    /**
     * Follows the same pattern as countProducts: exceptions are logged, and null is returned on
     * any failure without a pending message.
     */
    private static Api_NumberResp countFCategoryProducts(Api_SEARCH_SearchFCategoryRequestParam param) {
        Api_NumberResp ret = null;
        try {
            final Search_GetFCategoryProductCount request = new Search_GetFCategoryProductCount(param);
            BaseFacade.request(request);
            if (request.getReturnCode() == 0) {
                ret = request.getResponse();
            }
        } catch (Exception ex) {
            Logger.reportException("Search_GetClientProductSearchCount", ex);
        }
        return ret;
    }

    /**
     * Unlike the other loaders, this one calls BaseFacade.requestAsync with a FacadeCallback
     * directly instead of wrapping a blocking fetch in an AsyncWork.
     */
    public static void loadSearchPageTabs(String scene, FacadeCallback<Api_SEARCH_SearchPageTabResult> cb) {
        Api_SEARCH_GetSearchPageTabsReq req = new Api_SEARCH_GetSearchPageTabsReq();
        req.scene = scene;
        // The request lists the tab types the client can render; a new tab type has to be added
        // here before the request announces it. Arrays.asList returns a fixed-size list.
        req.clientSupportTabTypes = Arrays.asList("ART", "AUCTION", "PRODUCT", "SHOP", "SOCIAL_POST", "SOCIAL_USER");
        BaseFacade.requestAsync(new Search_GetSearchPageTabsV2(req), cb);
    }

    /**
     * Runs searchProducts on the worker, and the callback receives the converted SearchResult or
     * null.
     */
    public static void loadProductSearch(EmptyCallback<SearchResult> callback, final Api_NodeSEARCH_SearchRequestParam param) {
        BaseFacade.execute(new AsyncWork<SearchResult>() {

            @Override
            public SearchResult doWork() throws Exception {
                return searchProducts(param);
            }
        }, callback);
    }

    /**
     * Runs searchArt on the worker, and the callback receives the converted bundle or null.
     */
    public static void loadArtSearch(EmptyCallback<SearchResultBundle> callback, final Api_NodeSEARCHART_ClientArtTextSearchParam param) {
        BaseFacade.execute(new AsyncWork<SearchResultBundle>() {

            @Override
            public SearchResultBundle doWork() throws Exception {
                return searchArt(param);
            }
        }, callback);
    }

    /**
     * Private; it is reached only through loadSearchCounts when a product count request is given.
     */
    private static void loadProductCount(EmptyCallback<Api_NumberResp> callback, final Api_SEARCH_SearchRequestParam param) {
        BaseFacade.execute(new AsyncWork<Api_NumberResp>() {
            @Override
            public Api_NumberResp doWork() throws Exception {
                return countProducts(param);
            }

        }, callback);
    }

    /**
     * Private; it is reached only through loadSearchResults when no product search parameter is
     * given.
     */
    private static void loadFCategorySearch(EmptyCallback<SearchResult> callback, final Api_NodeSEARCH_SearchFCategoryRequestParam param) {
        BaseFacade.execute(new AsyncWork<SearchResult>() {
            @Override
            public SearchResult doWork() throws Exception {
                return searchFCategory(param);
            }
        }, callback);
    }

    /**
     * Converts the response with the same toSearchResult used for product search, so category
     * results get the same entry types and the same first-page rules. param.page must be non-null.
     */
    private static SearchResult searchFCategory(Api_NodeSEARCH_SearchFCategoryRequestParam param) throws Exception {
        Node_search_SearchFCategoryWithFacetV3 request = new Node_search_SearchFCategoryWithFacetV3(param);
        BaseFacade.request(request);
        if (request.getReturnCode() == 0) {
            return toSearchResult(request.getResponse(), param.page.offset);
        }
        BaseFacade.setPendingMessage(new SimpleMsg(request.getReturnCode(), request.getReturnMessage()));
        return null;
    }

    /**
     * Private; it is reached only through loadSearchCounts when req is null.
     */
    private static void loadFCategoryCount(EmptyCallback<Api_NumberResp> callback, final Api_SEARCH_SearchFCategoryRequestParam param) {
        BaseFacade.execute(new AsyncWork<Api_NumberResp>() {
            @Override
            public Api_NumberResp doWork() throws Exception {
                return countFCategoryProducts(param);
            }
        }, callback);
    }

    /**
     * 立即搜索
     * @param callback
     */
    public static void loadSearchResults(EmptyCallback<SearchResult> callback, Api_NodeSEARCH_SearchRequestParam searchParam,
            Api_NodeSEARCH_SearchFCategoryRequestParam categoryParam) {
        // searchParam wins when both are given. With both null nothing is started and the callback is never
        // called.
        if (searchParam != null)
            loadProductSearch(callback, searchParam);
        else if (categoryParam != null)
            loadFCategorySearch(callback, categoryParam);
    }

    /**
     * Uses the same precedence as loadSearchResults: req wins when both are given, and with both
     * null no work starts and the callback is never called.
     */
    public static void loadSearchCounts(EmptyCallback<Api_NumberResp> callback, Api_SEARCH_SearchRequestParam req,
            Api_SEARCH_SearchFCategoryRequestParam fcategoryreq) {
        if (req != null) {
            loadProductCount(callback, req);
        } else if (fcategoryreq != null) {
            loadFCategoryCount(callback, fcategoryreq);
        }
    }

    /**
     * Puts the whole response on bundle.artSearchResult and builds bundle.items. When clear is
     * true, the artists become leading type-11 entries and bundle.users is set to null; otherwise
     * the artists stay on bundle.users. Art cards from response.result follow as section 1, and
     * recommendation and live-house blocks may be added after them.
     */
    private static SearchResultBundle toArtResult(Api_NodeSOCIAL_GetArtSearchResultResp response, boolean clear) {
        SearchResultBundle bundle = new SearchResultBundle();
        if (!ListUtil.isEmpty(response.artists)) {
            bundle.users = response.artists;
        }

        Api_NodeSEARCHART_ArtFilters artFilters = response.filters;
        if (artFilters != null) {
            List<Api_NodeSEARCHART_ArtFilter> filterList = artFilters.filters;
        }

        bundle.artSearchResult = response;

        List<ResultEntry> items = new ArrayList<>();
        // clear is true only when the request had no session id, so artists are inlined only once.
        if (clear) {
            if (bundle.users != null) {
                for (Api_NodeUSER_SimpleUserInfo user : bundle.users) {
                    items.add(new ResultEntry(11, user));
                }
            }
            bundle.users = null;
        }

        // Section 1 selects the event ids that toDynamicItems attaches to main-result art cards.
        List<ResultEntry> artCards = toDynamicItems(response.result, 1);
        boolean withNpfHeader = false;
        items.addAll(artCards);
        // withNpfHeader becomes true here only if artists or art cards were added.
        if (items.size() > 0)
            withNpfHeader = true;

        // A type-10 entry marks that the main result had no art cards. It is added even when
        // artists were inlined.
        if (artCards.size() == 0) {
            items.add(new ResultEntry(10, true));
        }

        // Recommendations are shown only when there are no art cards. recommendResult must be
        // non-null, because size() is called on it. A type-4 header with recommendTitle goes in
        // front of the section-2 entries.
        if (artCards.size() == 0 && response.recommendResult.size() > 0) {
            items.add(new ResultEntry(4, response.recommendTitle));
            items.addAll(toDynamicItems(response.recommendResult, 2));
            withNpfHeader = true;
        }

        // Live-house results are appended whenever fewer than 20 art cards came back, so a short
        // first page gets filled up. liveHouseResult must be non-null.
        if (artCards.size() < 20 && response.liveHouseResult.size() > 0) {
            items.add(new ResultEntry(4, response.liveHouseTitle));
            items.addAll(toDynamicItems(response.liveHouseResult, 3));
            withNpfHeader = true;
        }

        // bundle.items is the same list object, so the clear below also empties bundle.items. For
        // example, with no artists, no art cards and empty recommendation and live-house lists,
        // only the type-10 entry is added, withNpfHeader stays false, and the bundle ends up with
        // no items. With three art cards and nothing else, the flag is true and the three entries
        // are kept.
        bundle.items = items;
        if (!withNpfHeader) {
            items.clear();
        }
        return bundle;
    }

    /**
     * Maps each server entity to a ResultEntry by its class: search or art product items become
     * type 0, board info type 7, EArtCard type 9 and auction cards type 8. Entities of any other
     * class are dropped. A null or empty list gives an empty list.
     */
    private static List<ResultEntry> toDynamicItems(List<Api_DynamicEntity> dynamicEntities, int sectionType) {
        List<ResultEntry> items = new ArrayList<>();
        if (!StringUtils.isEmpty(dynamicEntities)) {
            for (Api_DynamicEntity entity : dynamicEntities) {
                if (entity.entity instanceof Api_NodeSEARCH_SearchProductItem
                        || entity.entity instanceof Api_NodeSEARCHART_SearchProductItem) {
                    // Type-0 entries from this branch carry the extra flag and two event ids,
                    // while plain search product items use the two-argument constructor.
                    if (entity.entity instanceof Api_NodeSEARCHART_SearchProductItem) {
                        // art products are converted into regular search product items
                        items.add(new ResultEntry(0,
                                Api_NodeSEARCH_SearchProductItem.deserialize(entity.entity.serialize()), true,
                                "e_68202106281812", "e_68202106281813"));
                    } else {
                        items.add(new ResultEntry(0, entity.entity));
                    }

                } else if (entity.entity instanceof Api_NodeSEARCH_BoardInfo) {
                    items.add(new ResultEntry(7, entity.entity));
                } else if (entity.entity instanceof Api_NodeUSERREC_EArtCard) {
                    Api_NodeUSERREC_EArtCard artCard = (Api_NodeUSERREC_EArtCard)entity.entity;
                    ResultEntry entry;
                    // toArtResult passes 1 for main results and 2 for recommendations, each with
                    // its own pair of ids. The live-house section, 3, gets a plain entry.
                    if (sectionType == 1) {
                        entry = new ResultEntry(9, artCard, true, "e_68202106281808", "e_68202106281809");
                    } else if (sectionType == 2) {
                        entry = new ResultEntry(9, artCard, true, "e_68202106281810", "e_68202106281811");
                    } else
                        entry = new ResultEntry(9, artCard);
                    items.add(entry);
                } else if (entity.entity instanceof Api_NodeUSERREC_AuctionProductCard) {
                    items.add(new ResultEntry(8, (Api_NodeUSERREC_AuctionProductCard)entity.entity));
                }
            }
        }
        return items;
    }

    /**
     * Returns null when response is null. Otherwise it fills banner, shop info, artists, result
     * items, facet sections and address tags. On the first page (offset 0) it adds artist rows, an
     * empty-result placeholder, an extend header and a spell-check row. The local flag more
     * records whether anything was added that should keep resultItems.
     */
    private static SearchResult toSearchResult(Api_NodeSEARCH_SearchProductResultV3 response, int offset) {
        SearchResult searchResult = null;
        if (response != null) {
            searchResult = new SearchResult();
            searchResult.categoryTags = response.fCategoryTags;
            List<ResultEntry> items = new ArrayList<>();
            List<SearchSection> sections = new ArrayList<>();

            // Only the first resource is used as the banner.
            if (StringUtils.isEmpty(response.resources)) {
                searchResult.banner = null;
            } else {
                searchResult.banner = response.resources.get(0);
            }

            Api_NodeSEARCH_SearchProductRecommendation recommendation = response.recommendation;
            if (recommendation != null) {
                searchResult.shopInfo = recommendation.shopInfoEntity;
                // timestamp is taken from the recommendation's resourceId.
                searchResult.timestamp = recommendation.resourceId;
            }

            if (ListUtil.isNotEmpty(response.artists)) {
                searchResult.users = response.artists;
            }
            searchResult.productResult = response;

            boolean more = false;
            // On the first page each artist becomes a type-11 entry and users is cleared. On later
            // pages the artists remain on searchResult.users. more becomes true only if at least
            // one artist exists.
            if (offset == 0) {
                if (searchResult.users != null) {
                    for (Api_NodeUSER_SimpleUserInfo user : searchResult.users) {
                        items.add(new ResultEntry(11, user));
                        more = true;
                    }
                }
                searchResult.users = null;
            }

            // Primary results get loaded set to false, except board info, which keeps its default.
            // more becomes true whenever result1 is non-empty, even if no entity class matched.
            if (!StringUtils.isEmpty(response.result1)) {
                for (Api_DynamicEntity entity : response.result1) {
                    if (entity.entity instanceof Api_NodeSEARCH_SearchProductItem) {
                        ResultEntry ent = new ResultEntry(0, entity.entity);
                        ent.loaded = false;
                        items.add(ent);
                    } else if (entity.entity instanceof Api_NodeSEARCH_BoardInfo) {
                        ResultEntry ent = new ResultEntry(7, entity.entity);
                        items.add(ent);
                    } else if (entity.entity instanceof Api_NodeUSERREC_EArtCard) {
                        ResultEntry ent = new ResultEntry(9, (Api_NodeUSERREC_EArtCard)entity.entity);
                        ent.loaded = false;
                        items.add(ent);
                    } else if (entity.entity instanceof Api_NodeUSERREC_AuctionProductCard) {
                        ResultEntry ent = new ResultEntry(8, (Api_NodeUSERREC_AuctionProductCard)entity.entity);
                        ent.loaded = false;
                        items.add(ent);
                    }
                }
                searchResult.resultItems = items;
                more = true;
            } else if (offset == 0) {
                items.add(new ResultEntry(5, null));
                searchResult.resultItems = items;
            }

            // Extend results are appended to the same list after the primary ones, with loaded set
            // to true. On the first page a type-4 header with null data comes first. Board info is
            // not matched here, so it is dropped.
            if (response.useExtend && !StringUtils.isEmpty(response.extendResult1)) {
                if (offset == 0)
                    items.add(new ResultEntry(4, null));

                for (Api_DynamicEntity entity : response.extendResult1) {
                    if (entity.entity instanceof Api_NodeSEARCH_SearchProductItem) {
                        ResultEntry ent = new ResultEntry(0, entity.entity);
                        ent.loaded = true;
                        items.add(ent);
                    } else if (entity.entity instanceof Api_NodeUSERREC_EArtCard) {
                        ResultEntry ent = new ResultEntry(9, (Api_NodeUSERREC_EArtCard)entity.entity);
                        ent.loaded = true;
                        items.add(ent);
                    } else if (entity.entity instanceof Api_NodeUSERREC_AuctionProductCard) {
                        ResultEntry ent = new ResultEntry(8, (Api_NodeUSERREC_AuctionProductCard)entity.entity);
                        ent.loaded = true;
                        items.add(ent);
                    }

                }
                searchResult.resultItems = items;
                more = true;
            }

            // The spell-check entry is inserted at index 0, ahead of any artist rows, and only on
            // the first page.
            if (offset == 0 && ListUtil.isNotEmpty(response.spellCheckWords)) {
                items.add(0, new ResultEntry(6, response.spellCheckWords));
                searchResult.resultItems = items;
                more = true;
            }

            // Each facet item becomes a SearchSection, and its attribute values become unchecked
            // SearchSectionItems. Values are copied across field by field as assigned below.
            // sections is set only when facetItems is non-empty.
            if (response.facet != null) {
                if (!StringUtils.isEmpty(response.facet.facetItems)) {
                    for (Api_NodeSEARCH_FacetItem filterItem : response.facet.facetItems) {
                        SearchSection section = new SearchSection();
                        section.name = filterItem.type;
                        section.type = filterItem.attributeName;
                        section.expanded = filterItem.isShowOut;
                        section.summary = filterItem.outSpm;
                        section.hint = filterItem.sideSpm;
                        if (!StringUtils.isEmpty(filterItem.attributeValues)) {
                            List<SearchSectionItem> sectionItems = new ArrayList<>();
                            for (Api_NodeSEARCH_FacetItemValue val : filterItem.attributeValues) {
                                SearchSectionItem sectionItem = new SearchSectionItem();
                                sectionItem.checked = false;
                                sectionItem.value = val.outSpm;
                                sectionItem.extra = val.sideSpm;
                                sectionItem.count = val.valueId;
                                sectionItem.label = val.valueText;

                                sectionItems.add(sectionItem);
                            }
                            section.options = sectionItems;
                        }
                        sections.add(section);
                    }
                    searchResult.sections = sections;
                }

                // Each recommended address becomes an unselected SearchOption, with its province,
                // city and region fields copied across as assigned below.
                if (!StringUtils.isEmpty(response.facet.userRecAddresses)) {
                    SearchSection section = new SearchSection();
                    List<SearchOption> tags = new ArrayList<>();
                    for (Api_NodeSEARCH_RecAddressInfo filterItem : response.facet.userRecAddresses) {
                        SearchOption option = new SearchOption();
                        option.subtitle = filterItem.provinceCode;
                        option.title = filterItem.provinceName;
                        option.iconUrl = filterItem.cityCode;
                        option.code = filterItem.cityName;
                        option.selected = false;
                        option.description = filterItem.regionCode;
                        option.link = filterItem.regionName;

                        tags.add(option);
                    }
                    searchResult.tags = tags;
                }
            }

            // hasMore depends only on cardVHStyle: it is true when the style is blank or
            // "VERTICAL", whatever items were found.
            searchResult.hasMore = StringUtils.isBlank(response.cardVHStyle)
                    || "VERTICAL".equals(response.cardVHStyle);
            // When nothing set more, resultItems is emptied. For example, at offset 0 with no
            // artists, empty result1, no extend results and no spell-check words, the type-5
            // placeholder is added and then cleared. At offset 20 with empty result1, resultItems
            // is still null and is replaced with an empty list. clear() empties the shared items
            // list itself.
            if (!more) {
                List<ResultEntry> resultItems = searchResult.resultItems;
                if (resultItems == null) {
                    searchResult.resultItems = new ArrayList<>();
                } else {
                    resultItems.clear();
                }
            }
        }
        return searchResult;
    }
}

/*
 * Static request helpers for auction product search. Each method copies its arguments into a typed
 * param object, wraps it in the matching request and passes it to requestAsync from BaseFacade,
 * which delivers the result to the given FacadeCallback. Nothing here validates or defaults the
 * arguments except the recommendation pull count. Null lists and zero ids go into the param
 * exactly as passed.
 */
package com.dorsavex.auction.search;

import com.dorsavex.m.app.client.api.request.AuctionProductSearch_AuctionActivityProductFilters;
import com.dorsavex.m.app.client.api.request.AuctionProductSearch_AuctionActivitySpuSearchCount;
import com.dorsavex.m.app.client.api.request.AuctionProductSearch_AuctionProductSearchFiltersAndCount;
import com.dorsavex.m.app.client.api.request.Node_auctionSpuSearch_AuctionProductCatRec;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersParam;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersResult;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONPRODUCTSEARCH_AuctionActivitySpuSearchCountParam;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONPRODUCTSEARCH_AuctionProductSearchFilterAndCountParam;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONPRODUCTSEARCH_AuctionProductSearchFilterAndCountResult;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_AuctionProductCatRecParam;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_AuctionProductCatRecResult;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_SessionRequest;
import com.dorsavex.m.app.client.api.resp.Api_NumberResp;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.FacadeCallback;

import java.util.List;

public class AuctionProductSearchApi extends BaseFacade {

    /**
     * Same fields as loadActivityFilters plus the query text q, sent as a different request type
     * with its own result type.
     */
    public static void searchFiltersAndCount(String q, int activityId, boolean returnFilters,
                                             List<String> catFilterValues,
                                             FacadeCallback<Api_AUCTIONPRODUCTSEARCH_AuctionProductSearchFilterAndCountResult> callback) {
        Api_AUCTIONPRODUCTSEARCH_AuctionProductSearchFilterAndCountParam param = new Api_AUCTIONPRODUCTSEARCH_AuctionProductSearchFilterAndCountParam();
        param.activityId = activityId;
        param.q = q;
        param.returnFilters = returnFilters;
        param.catFilterValues = catFilterValues;

        requestAsync(new AuctionProductSearch_AuctionProductSearchFiltersAndCount(param), callback);
    }

    /**
     * Sends only the activity id, the returnFilters switch and the category filter values.
     */
    public static void loadActivityFilters(int activityId, boolean returnFilters, List<String> catFilterValues,
                                           FacadeCallback<Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersResult> callback) {
        Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersParam param = new Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersParam();
        param.activityId = activityId;
        param.returnFilters = returnFilters;
        param.catFilterValues = catFilterValues;

        requestAsync(new AuctionProductSearch_AuctionActivityProductFilters(param), callback);
    }

    /**
     * Takes both plain and category filter values. subscribe and leakage are ints copied
     * unchanged, and the result comes back as an Api_NumberResp.
     */
    public static void countActivitySpus(int activityId, List<String> filterValues,
                                         List<String> catFilterValues,
                                         int subscribe, int leakage,
                                         FacadeCallback<Api_NumberResp> callback) {
        Api_AUCTIONPRODUCTSEARCH_AuctionActivitySpuSearchCountParam param = new Api_AUCTIONPRODUCTSEARCH_AuctionActivitySpuSearchCountParam();
        param.activityId = activityId;
        param.filterValues = filterValues;
        param.catFilterValues = catFilterValues;
        param.subscribe = subscribe;
        param.leakage = leakage;

        requestAsync(new AuctionProductSearch_AuctionActivitySpuSearchCount(param), callback);
    }

    /**
     * Takes activity, SPU and SKU ids plus a session id. The session id goes into a nested session
     * request, not into the param itself.
     */
    public static void loadCatRecommendations(int activityId, int spuId, int skuId, String sessionId,
                                              FacadeCallback<Api_NodeAUCTIONSPUSEARCH_AuctionProductCatRecResult> callback){
        Api_NodeAUCTIONSPUSEARCH_AuctionProductCatRecParam param = new Api_NodeAUCTIONSPUSEARCH_AuctionProductCatRecParam();
        param.activityId = activityId;
        param.skuId = skuId;
        param.spuId = spuId;

        Api_NodeAUCTIONSPUSEARCH_SessionRequest req = new Api_NodeAUCTIONSPUSEARCH_SessionRequest();
        req.sessionId = sessionId;
        // The pull count is fixed at 20, and callers have no argument to change it.
        req.pullNum = 20;
        param.sessionRequest = req;
        requestAsync(new Node_auctionSpuSearch_AuctionProductCatRec(param), callback );
    }
}

/*
 * Wraps the product-detail server calls (comments, purchase limits, favourites, stock-arrival
 * subscription, SKU spec data, cart, store stock and HTML fragments) behind static load methods.
 * Each callback-based load method wraps a private helper in an AsyncWork and hands it to
 * BaseFacade.execute with the caller's EmptyCallback; the two HTML loaders instead return a
 * CancelableCall built by createTaskFromSupplier. Most helpers send one request through
 * BaseFacade.request, check the return code, and on a nonzero code store a SimpleMsg with
 * BaseFacade.setPendingMessage and return null, so a null result is the failure signal.
 * querySpecInfo is the largest step: it either takes a combo mixer response as is, or rebuilds a
 * node SKU response into the Api_PRODUCT_FullSpu shape held by SpecRespEntity.
 */
package com.dorsavex.modules.productinfo.combo;

import android.text.TextUtils;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.ApiClient;
import com.dorsavex.m.app.client.api.request.Cart_GetCartTotalQty;
import com.dorsavex.m.app.client.api.request.CollectSpu_BatchCancelCollectSpu;
import com.dorsavex.m.app.client.api.request.CollectSpu_GetSpuCollectState;
import com.dorsavex.m.app.client.api.request.CollectSpu_SaveCollectSpu;
import com.dorsavex.m.app.client.api.request.Combo_GetComboSkuInfo;
import com.dorsavex.m.app.client.api.request.Mixer_ComboSpuOptionMixer;
import com.dorsavex.m.app.client.api.request.Node_product_GetSkusV2;
import com.dorsavex.m.app.client.api.request.Node_storeProduct_GetStockInfo;
import com.dorsavex.m.app.client.api.request.Orders_CommentStatistic;
import com.dorsavex.m.app.client.api.request.Orders_QueryComment;
import com.dorsavex.m.app.client.api.request.ProductHttp_GetProductDetailV4;
import com.dorsavex.m.app.client.api.request.Restrictions_GetProductDetailRestrictionInfo;
import com.dorsavex.m.app.client.api.request.StockArriveNotify_QueryCanSubscribeStatus;
import com.dorsavex.m.app.client.api.request.StockArriveNotify_Subscribe;
import com.dorsavex.m.app.client.api.request.Trial_GetOriginalSpuReviewList;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_CART_AddToCartRequest;
import com.dorsavex.m.app.client.api.resp.Api_LongResp;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_GetSkusResponse;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_OptionValues;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_Options;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_Skus;
import com.dorsavex.m.app.client.api.resp.Api_NodeSTOREPRODUCT_Position;
import com.dorsavex.m.app.client.api.resp.Api_NodeSTOREPRODUCT_StoreStockInfo_Resp;
import com.dorsavex.m.app.client.api.resp.Api_NumberResp;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_CommentQueryResponse;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_CommentStatistic;
import com.dorsavex.m.app.client.api.resp.Api_PRESALEACTIVITY_PreSaleActivitySpuDetailResponse;
import com.dorsavex.m.app.client.api.resp.Api_PRESALEACTIVITY_PreSaleActivitySpuInfo;
import com.dorsavex.m.app.client.api.resp.Api_PRESALEACTIVITY_PreSaleActivitySpuInfo_SkuDepositInfo;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_FullSpu;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_Media;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_Product;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_Product_ImageInfo;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_Product_Option;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_Product_Option_Value;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_Product_SKU;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_Product_SKUCustomizingInfo;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_Product_SKUInfo;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_Product_SKUSaleInfo;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_Product_SPUSaleInfo;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_SKUPriceInfo;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_SPUPriceInfo;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_SkuStock;
import com.dorsavex.m.app.client.api.resp.Api_RESTRICTIONS_ProductDetailRestrictionsInfo;
import com.dorsavex.m.app.client.api.resp.Api_RESTRICTIONS_ProductDetailRestrictionsResponse;
import com.dorsavex.m.app.client.api.resp.Api_SPUOPTIONMIXER_ComboSpuOptionMixer_SpuOptionMixer;
import com.dorsavex.m.app.client.api.resp.Api_TRIAL_PageParameter;
import com.dorsavex.m.app.client.api.resp.Api_TRIAL_TrialSpuReviewResp;
import com.dorsavex.m.app.client.facade.AsyncWork;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.RequestFacade;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.modules.productinfo.entity.CountCollectEntity;
import com.dorsavex.modules.productinfo.entity.SpecRespEntity;
import com.milania.common.base.app.AppSession;
import com.milania.config.YitConfig;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;
import com.milania.yitbridge.BridgeHelper;

import java.util.ArrayList;

/**
 * Only static members: the private helpers build and check requests, and the public load methods
 * schedule them. No instance state is kept; the only state shared across calls is the pending
 * message stored through BaseFacade.
 */
public class ProductFacade extends RequestFacade {
    /**
     * The cancel endpoint takes a batch of ids, so the single spuId is wrapped in a one-element
     * array. A nonzero return code stores the server message and yields null. Exceptions thrown by
     * the request are not caught here; they go to the AsyncWork that calls this.
     */
    private static Api_BoolResp cancelCollectSpu(int spuId) throws Exception {
        int[] spuIds = new int[1];
        spuIds[0] = spuId;
        ApiCall<Api_BoolResp> apiCall = new CollectSpu_BatchCancelCollectSpu(spuIds);
        BaseFacade.request(apiCall);
        if (apiCall.getReturnCode() != 0) {
            BaseFacade.setPendingMessage(new SimpleMsg(apiCall.getReturnCode(), apiCall.getReturnMessage()));
            return null;
        }
        return apiCall.getResponse();
    }

    /**
     * Sends the cart-quantity request and the collect-state request one after the other and
     * applies each result on its own. If one fails, only that field keeps its default. For
     * example, cart returns 3 and collect state fails: count is 3 and isCollect is left unset. No
     * pending message is stored on any failure, and any exception yields a blank entity, so the
     * caller always gets a non-null object.
     */
    private static CountCollectEntity queryCountCollect(int spuId) {
        try {
            ApiCall<Api_NumberResp> apiCall = new Cart_GetCartTotalQty();
            BaseFacade.request(apiCall);
            ApiCall<Api_BoolResp> apiCall1 = new CollectSpu_GetSpuCollectState(spuId);
            BaseFacade.request(apiCall1);

            CountCollectEntity entity = new CountCollectEntity();
            if (apiCall.getReturnCode() == 0 && apiCall.getResponse() != null) {
                entity.count = apiCall.getResponse().value;
            }
            if (apiCall1.getReturnCode() == 0 && apiCall1.getResponse() != null) {
                entity.isCollect = apiCall1.getResponse().value;
            }
            return entity;
        } catch (Exception ex) {
            return new CountCollectEntity();
        }
    }

    /**
     * Comment statistics for one spu; a nonzero return code stores the server message and yields
     * null.
     */
    private static Api_ORDERS_CommentStatistic queryCommentStatistic(int spuId) throws Exception {
        ApiCall<Api_ORDERS_CommentStatistic> apiCall = new Orders_CommentStatistic(spuId);
        BaseFacade.request(apiCall);
        if (apiCall.getReturnCode() != 0) {
            BaseFacade.setPendingMessage(new SimpleMsg(apiCall.getReturnCode(), apiCall.getReturnMessage()));
            return null;
        }
        return apiCall.getResponse();
    }

    /**
     * Returns null, after storing the server message, when the call fails or the restriction list
     * is absent or empty. Otherwise it returns the text for the first "number" rule.
     */
    private static String queryPurchaseLimitText(int spuId) throws Exception {
        ApiCall<Api_RESTRICTIONS_ProductDetailRestrictionsResponse> apiCall = new Restrictions_GetProductDetailRestrictionInfo(spuId);
        BaseFacade.request(apiCall);
        // Keeps this initial value when no rule has ruleType "number", or when the matching rule
        // has no positive limit.
        String tempText = "";
        if (apiCall.getReturnCode() == 0
                && apiCall.getResponse() != null
                && !StringUtils.isEmpty(apiCall.getResponse().detailRestrictionsInfoList)) {
            for (Api_RESTRICTIONS_ProductDetailRestrictionsInfo item : apiCall.getResponse().detailRestrictionsInfoList) {
                if ("number".equals(item.ruleType)) {
                    // The per-order limit wins over the per-user limit. For example,
                    // limitNumOfPerOrder 0 and limitNumOfPerUser 2 give "每人最多购买2件"; 5 and 2 give
                    // "每单最多购买5件".
                    if (item.limitNumOfPerOrder > 0) {
                        tempText = "每单最多购买" + String.valueOf(item.limitNumOfPerOrder) + "件";
                    } else if (item.limitNumOfPerUser > 0) {
                        tempText = "每人最多购买" + String.valueOf(item.limitNumOfPerUser) + "件";
                    }
                    // Stops at the first "number" rule even when it sets no text, so a later
                    // "number" rule is never looked at.
                    break;
                }
            }
        } else {
            BaseFacade.setPendingMessage(new SimpleMsg(apiCall.getReturnCode(), apiCall.getReturnMessage()));
            return null;
        }
        return tempText;
    }

    /**
     * 获取商品到货提醒能否订阅
     */
    private static Api_BoolResp queryCanSubscribe(int spuId) {
        ApiCall<Api_BoolResp> apiCall = new StockArriveNotify_QueryCanSubscribeStatus(spuId);
        BaseFacade.request(apiCall);

        // Unlike most helpers here, this method declares no checked exception.
        if (apiCall.getReturnCode() != 0) {
            BaseFacade.setPendingMessage(new SimpleMsg(apiCall.getReturnCode(), apiCall.getReturnMessage()));
            return null;
        }
        return apiCall.getResponse();
    }

    /**
     * 添加收藏
     */
    private static Api_BoolResp saveCollectSpu(int spuId) throws Exception {
        // The save endpoint also takes an id array, so the one spuId is wrapped like in
        // cancelCollectSpu.
        int[] ids = new int[]{spuId};
        ApiCall<Api_BoolResp> call = new CollectSpu_SaveCollectSpu(ids);
        BaseFacade.request(call);
        if (call.getReturnCode() == 0) {
            return call.getResponse();
        } else {
            BaseFacade.setPendingMessage(new SimpleMsg(call.getReturnCode(), call.getReturnMessage()));
            return null;
        }
    }

    /**
     * 订阅到货提醒
     */
    private static Api_BoolResp subscribeStockArrive(int spuId) {
        // Success returns the server's Api_BoolResp as is; failure stores the message and returns
        // null.
        ApiCall<Api_BoolResp> call = new StockArriveNotify_Subscribe(spuId);
        BaseFacade.request(call);
        if (call.getReturnCode() == 0) {
            return call.getResponse();
        } else {
            BaseFacade.setPendingMessage(new SimpleMsg(call.getReturnCode(), call.getReturnMessage()));
            return null;
        }
    }

    /**
     * A positive comboId selects the combo path, which uses the mixer response directly. Zero or a
     * negative comboId selects the node path, which converts a Node_product_GetSkusV2 response
     * into the FullSpu layout. customizedNftId is used only on the node path. Every failure stores
     * the server message and returns null.
     */
    private static SpecRespEntity querySpecInfo(final int spuId, int comboId, String customizedNftId) throws Exception {
        com.dorsavex.m.app.client.facade.bridge.RequestFacade apiExecutor =
                BridgeHelper.getService(com.dorsavex.m.app.client.facade.bridge.RequestFacade.class);
        // BridgeHelper may not provide a RequestFacade, so a plain ApiClient is used instead.
        if (apiExecutor == null) apiExecutor = new ApiClient();

        if (comboId > 0) {
            // The mixer call lists the combo-SKU and product-detail calls as dependencies. All
            // three are passed to one executeAsync, and the mixer's result is read as soon as that
            // call returns.
            ApiCall<Api_SPUOPTIONMIXER_ComboSpuOptionMixer_SpuOptionMixer> apiCall = new Mixer_ComboSpuOptionMixer();
            Combo_GetComboSkuInfo combo_getComboSkuInfo = new Combo_GetComboSkuInfo(comboId, spuId);
            ProductHttp_GetProductDetailV4 productHttp_getProductDetailV4 = new ProductHttp_GetProductDetailV4(spuId);

            apiCall.setDependencies(combo_getComboSkuInfo, productHttp_getProductDetailV4);

            apiExecutor.executeAsync(apiCall, combo_getComboSkuInfo, productHttp_getProductDetailV4);

            // Any failed code or missing piece ends the combo path with null: no response, no
            // fullSpu, no stockPriceInfo, an empty indicatorList or an empty skuReducedAmountList.
            if (apiCall.getReturnCode() != 0
                    || apiCall.getResponse() == null
                    || apiCall.getResponse().fullSpu == null
                    || apiCall.getResponse().fullSpu.stockPriceInfo == null
                    || StringUtils.isEmpty(apiCall.getResponse().fullSpu.stockPriceInfo.indicatorList)
                    || StringUtils.isEmpty(apiCall.getResponse().skuReducedAmountList)) {
                BaseFacade.setPendingMessage(new SimpleMsg(apiCall.getReturnCode(), apiCall.getReturnMessage()));
                return null;
            }
            // Only fullSpu and skuReducedAmountList are filled on the combo path; the other entity
            // fields are left at their defaults.
            SpecRespEntity respEntity = new SpecRespEntity();
            respEntity.fullSpu = apiCall.getResponse().fullSpu;
            respEntity.skuReducedAmountList = apiCall.getResponse().skuReducedAmountList;
            return respEntity;
        } else {
            Node_product_GetSkusV2 apiCall = new Node_product_GetSkusV2(spuId);
            // The NFT id is set on the request only when it is non-blank; otherwise the plain spu
            // SKUs are requested.
            if (!StringUtils.isBlank(customizedNftId)) {
                apiCall.setCustomizedNftId(customizedNftId);
            }
            apiExecutor.executeAsync(apiCall);
            if (apiCall.getReturnCode() == 0) {
                SpecRespEntity respEntity = new SpecRespEntity();
                Api_NodePRODUCT_GetSkusResponse resp = apiCall.getResponse();
                // When the server returns a second jump link, the entity carries only that URL and
                // every other field stays unset. A caller must check secondJumpLinkUrl before
                // reading fullSpu.
                if (!StringUtils.isBlank(resp.secondJumpLinkUrl)) {
                    respEntity.secondJumpLinkUrl = resp.secondJumpLinkUrl;
                    return respEntity;
                }
                // From here the node response is copied into a freshly built FullSpu tree,
                // creating every nested object before it is written. slideImagesInformation,
                // options, skus and priceInformation are dereferenced without null checks.
                respEntity.fullSpu = new Api_PRODUCT_FullSpu();
                respEntity.fullSpu.spu = new Api_PRODUCT_Product();
                respEntity.fullSpu.spu.imageInfo = new Api_PRODUCT_Product_ImageInfo();
                respEntity.fullSpu.spu.imageInfo.thumbnail = new Api_PRODUCT_Media();
                respEntity.fullSpu.spu.imageInfo.thumbnail.url = resp.slideImagesInformation.thumbnailUrl;

                respEntity.fullSpu.spu.saleInfo = new Api_PRODUCT_Product_SPUSaleInfo();
                respEntity.fullSpu.spu.saleInfo.canAddCart = resp.canAddCart;
                respEntity.fullSpu.spu.saleInfo.minimumSellUnits = resp.minimumSellUnits;

                respEntity.fullSpu.spu.skuInfo = new Api_PRODUCT_Product_SKUInfo();

                //optionList
                respEntity.fullSpu.spu.skuInfo.options = new ArrayList<>();
                for (int index = 0; index < resp.options.size(); index++) {
                    Api_NodePRODUCT_Options optionSrc = resp.options.get(index);
                    Api_PRODUCT_Product_Option optionDest = new Api_PRODUCT_Product_Option();
                    optionDest.label = optionSrc.name;
                    optionDest.position = index;
                    optionDest.values = new ArrayList<>();
                    for (int value = 0; value < optionSrc.values.size(); value++) {
                        Api_NodePRODUCT_OptionValues valueSrc = optionSrc.values.get(value);
                        Api_PRODUCT_Product_Option_Value valueDest = new Api_PRODUCT_Product_Option_Value();
                        valueDest.id = value;
                        valueDest.label = valueSrc.name;
                        valueDest.optionImageUrl = valueSrc.imageUrl;
                        optionDest.values.add(valueDest);
                    }
                    respEntity.fullSpu.spu.skuInfo.options.add(optionDest);
                }

                // skus
                respEntity.fullSpu.spu.skuInfo.skus = new ArrayList<>();
                for (Api_NodePRODUCT_Skus skusSrc : resp.skus) {
                    Api_PRODUCT_Product_SKU skusDest = new Api_PRODUCT_Product_SKU();
                    skusDest.id = skusSrc.skuId;
                    // The code string is the literal prefix plus the stock quantity, so a quantity
                    // of 5 gives "magic5".
                    skusDest.code = "magic" + skusSrc.skuStockInfo.stockQuantity;
                    skusDest.vendorSkuCode = skusSrc.skuStockInfo.stockName;
                    skusDest.tracking_code = skusSrc.skuStockInfo.type;
                    // valueIndexes is stored unchanged as valueIds. Entry j is the index of the
                    // chosen value in option j, matching the ids assigned above.
                    skusDest.valueIds = skusSrc.valueIndexes;
                    String optionText = "";
                    // Joins the chosen value labels with a full-width comma. With the options
                    // above and valueIndexes [1, 0], optionText becomes "Blue，S" and is later
                    // shown as "已选：Blue，S". Index j must be a valid option index, and each entry a
                    // valid value index, or get throws.
                    for (int j = 0; j < skusSrc.valueIndexes.length; j++) {
                        int valuesIndex = skusSrc.valueIndexes[j];
                        if (j != 0) {
                            optionText += "，";
                        }
                        optionText += respEntity.fullSpu.spu.skuInfo.options.get(j).values.get(valuesIndex).label;
                    }
                    skusDest.thumbnail = new Api_PRODUCT_Media();
                    skusDest.thumbnail.url = skusSrc.thumbnailUrl;
                    skusDest.optionText = "已选：" + optionText;
                    skusDest.saleInfo = new Api_PRODUCT_Product_SKUSaleInfo();
                    skusDest.saleInfo.vipPrice = skusSrc.isHighlight ? -1 : -2;//isHighlight 为真时标记为 -1，否则为 -2
                    skusDest.saleInfo.onSale = skusSrc.onSale;

                    skusDest.saleInfo.priceInfo = new Api_PRODUCT_SKUPriceInfo();
                    // The underlined price maps to dailyPrice and the shown price to price, the
                    // same pairing used for the spu min/max prices below.
                    skusDest.saleInfo.priceInfo.dailyPrice = skusSrc.skuPriceInfo.underlinedPrice;
                    skusDest.saleInfo.priceInfo.price = skusSrc.skuPriceInfo.showPrice;

                    // customizingInfo
                    if (skusSrc.customizingInfo != null) {
                        Api_PRODUCT_Product_SKUCustomizingInfo customizingInfo = new Api_PRODUCT_Product_SKUCustomizingInfo();
                        skusDest.customizingInfo = customizingInfo;
                        customizingInfo.name = skusSrc.customizingInfo.name;
                        customizingInfo.deliverDate = skusSrc.customizingInfo.deliverDate;
                        customizingInfo.type = skusSrc.customizingInfo.type;
                    }


                    respEntity.fullSpu.spu.skuInfo.skus.add(skusDest);
                }
                // skuStocks
                respEntity.fullSpu.skuStocks = new ArrayList<>();
                for (Api_NodePRODUCT_Skus skusSrc : resp.skus) {
                    Api_PRODUCT_SkuStock skuStockDest = new Api_PRODUCT_SkuStock();
                    skuStockDest.id = skusSrc.skuStockInfo.skuId;
                    skuStockDest.stock = skusSrc.skuStockInfo.stockQuantity;
                    skuStockDest.type = skusSrc.skuStockInfo.type;
                    skuStockDest.stockName = skusSrc.skuStockInfo.stockName;
                    respEntity.fullSpu.skuStocks.add(skuStockDest);
                }

                // priceInfo
                respEntity.fullSpu.priceInfo = new Api_PRODUCT_SPUPriceInfo();
                respEntity.fullSpu.priceInfo.maxPriceInfo = new Api_PRODUCT_SKUPriceInfo();
                respEntity.fullSpu.priceInfo.maxPriceInfo.dailyPrice = resp.priceInformation.maxDailyPrice;
                respEntity.fullSpu.priceInfo.maxPriceInfo.price = resp.priceInformation.maxPrice;
                respEntity.fullSpu.priceInfo.minPriceInfo = new Api_PRODUCT_SKUPriceInfo();
                respEntity.fullSpu.priceInfo.minPriceInfo.dailyPrice = resp.priceInformation.minDailyPrice;
                respEntity.fullSpu.priceInfo.minPriceInfo.price = resp.priceInformation.minPrice;

                // This path always reports isWarmUp as false, even when presale data is present.
                respEntity.isWarmUp = false;
                // warmUpResponseV2
                if (resp.presaleInformation != null) {
                    Api_PRESALEACTIVITY_PreSaleActivitySpuDetailResponse warmUpResponseV2 = new Api_PRESALEACTIVITY_PreSaleActivitySpuDetailResponse();
                    warmUpResponseV2.preSaleActivitySpuInfo = new Api_PRESALEACTIVITY_PreSaleActivitySpuInfo();
                    warmUpResponseV2.preSaleActivitySpuInfo.skuList = new ArrayList<>();
                    if (!StringUtils.isEmpty(resp.skus)) {
                        for (Api_NodePRODUCT_Skus skusSrc : resp.skus) {
                            if (skusSrc.isPresale) {
                                Api_PRESALEACTIVITY_PreSaleActivitySpuInfo_SkuDepositInfo sku = new Api_PRESALEACTIVITY_PreSaleActivitySpuInfo_SkuDepositInfo();
                                sku.skuId = skusSrc.skuId;
                                sku.depositAmount = skusSrc.skuPriceInfo.depositAmount;
                                sku.totalAmount = skusSrc.skuPriceInfo.totalAmount;
                                warmUpResponseV2.preSaleActivitySpuInfo.skuList.add(sku);
                            }
                        }
                    }
                    warmUpResponseV2.preSaleActivitySpuInfo.activityId = resp.presaleInformation.activityId;
                    warmUpResponseV2.preSaleActivitySpuInfo.minDepositAmount = resp.presaleInformation.minDepositAmount;
                    warmUpResponseV2.preSaleActivitySpuInfo.maxDepositAmount = resp.presaleInformation.maxDepositAmount;
                    warmUpResponseV2.preSaleActivitySpuInfo.minTotalAmount = resp.presaleInformation.minTotalAmount;
                    warmUpResponseV2.preSaleActivitySpuInfo.maxTotalAmount = resp.presaleInformation.maxTotalAmount;
                    warmUpResponseV2.isDepositPayTime = true;

                    respEntity.preResponse = warmUpResponseV2;
                }

                // Art, discount and activity purchase-limit data are handed through unchanged.
                respEntity.mArtInfo = resp.artInfo;
                respEntity.mDiscountInfo = resp.priceDiscountInfo;
                respEntity.mActivityPurchaseNumLimit = resp.activityPurchaseNumLimit;
                return respEntity;
            } else {
                // On a node-path failure the entity is discarded, the server message is stored and
                // null is returned.
                BaseFacade.setPendingMessage(new SimpleMsg(apiCall.getReturnCode(), apiCall.getReturnMessage()));
                return null;
            }
        }
    }

    /**
     * 获取商品评论统计
     */
    public static void loadCommentStatistic(EmptyCallback<Api_ORDERS_CommentStatistic> callback, final int spuId) {
        // The callback receives the statistic, or null after a failed return code.
        BaseFacade.execute(new AsyncWork<Api_ORDERS_CommentStatistic>() {
            @Override
            public Api_ORDERS_CommentStatistic doWork() throws Exception {
                return queryCommentStatistic(spuId);
            }
        }, callback);
    }

    /**
     * 获取限购信息
     */
    public static void loadPurchaseLimitText(EmptyCallback<String> callback, final int spuId) {
        // The callback receives null on failure, or text that may be empty when no count limit
        // applies.
        BaseFacade.execute(new AsyncWork<String>() {
            @Override
            public String doWork() throws Exception {
                return queryPurchaseLimitText(spuId);
            }
        }, callback);
    }

    /**
     * 添加收藏
     */
    public static void loadSaveCollectSpu(EmptyCallback<Api_BoolResp> callback, final int spuId) {
        // Passes the save result, or null on failure, to the callback.
        BaseFacade.execute(new AsyncWork<Api_BoolResp>() {
            @Override
            public Api_BoolResp doWork() throws Exception {
                return saveCollectSpu(spuId);
            }
        }, callback);
    }

    /**
     * 订阅到货提醒
     */
    public static void loadSubscribeStockArrive(EmptyCallback<Api_BoolResp> callback, final int spuId) {
        // Passes the subscription result, or null on failure, to the callback.
        BaseFacade.execute(new AsyncWork<Api_BoolResp>() {
            @Override
            public Api_BoolResp doWork() throws Exception {
                return subscribeStockArrive(spuId);
            }
        }, callback);
    }

    /**
     * The callback always gets a non-null entity, because queryCountCollect absorbs failures.
     */
    public static void loadCountCollect(EmptyCallback<CountCollectEntity> callback, final int spuId) {
        BaseFacade.execute(new AsyncWork<CountCollectEntity>() {
            @Override
            public CountCollectEntity doWork() throws Exception {
                return queryCountCollect(spuId);
            }
        }, callback);
    }

    /**
     * All three arguments are captured as finals and forwarded unchanged; see querySpecInfo for
     * how comboId picks the path.
     */
    public static void loadSpecInfo(EmptyCallback<SpecRespEntity> callback, final int spuId, final int comboId, final String customizedNftId) {
        BaseFacade.execute(new AsyncWork<SpecRespEntity>() {
            @Override
            public SpecRespEntity doWork() throws Exception {
                return querySpecInfo(spuId, comboId, customizedNftId);
            }
        }, callback);
    }

    /**
     * doWork here declares no checked exception, because addToCart throws none.
     */
    public static void loadAddToCart(EmptyCallback<Api_LongResp> callback, final Api_CART_AddToCartRequest request) {
        BaseFacade.execute(new AsyncWork<Api_LongResp>() {
            @Override
            public Api_LongResp doWork() {
                return addToCart(request);
            }
        }, callback);
    }

    /**
     * Fetches the top, middle and bottom HTML one after another through YitConfig. An empty or
     * null URL skips its fetch and leaves that field null. An exception from any fetch ends the
     * whole task, so the later parts are not loaded.
     */
    public static RequestFacade.CancelableCall<ProductHtml> loadHtmlGroup(final String topUrl, final String midUrl, final String bottomUrl) {
        return createTaskFromSupplier(new ResultSupplier<ProductHtml>() {
            @Override
            public ProductHtml run() throws Exception {
                ProductHtml html = new ProductHtml();
                if (!TextUtils.isEmpty(topUrl)) {
                    html.topHtml = YitConfig.getConfig(YitConfig.Type.HTML, topUrl).getContent();
                }
                if (!TextUtils.isEmpty(midUrl)) {
                    html.midHtml = YitConfig.getConfig(YitConfig.Type.HTML, midUrl).getContent();
                }
                if (!TextUtils.isEmpty(bottomUrl)) {
                    html.bottomHtml = YitConfig.getConfig(YitConfig.Type.HTML, bottomUrl).getContent();
                }
                return html;
            }
        });
    }

    /**
     * Unlike loadHtmlGroup, the URL is passed to YitConfig without an emptiness check.
     */
    public static RequestFacade.CancelableCall<String> loadHtml(final String url) {
        return createTaskFromSupplier(new ResultSupplier<String>() {
            @Override
            public String run() throws Exception {
                return YitConfig.getConfig(YitConfig.Type.HTML, url).getContent();
            }
        });
    }

    /**
     * pageIndex is 1-based here; see queryCommentList for the offset.
     */
    public static void loadCommentList(EmptyCallback<Api_ORDERS_CommentQueryResponse> callback, final int spuId,
                                       final boolean picture, final int pageIndex, final int pageSize) {
        BaseFacade.execute(new AsyncWork<Api_ORDERS_CommentQueryResponse>() {
            @Override
            public Api_ORDERS_CommentQueryResponse doWork() throws Exception {
                return queryCommentList(spuId, picture, pageIndex, pageSize);
            }
        }, callback);
    }

    /**
     * 获取原创商品评论列表
     */
    public static void loadOriginalSpuReviews(EmptyCallback<Api_TRIAL_TrialSpuReviewResp> callback, final int spuId, final int topReviewId,
                                              final int pageSize, final int pageIndex) {
        BaseFacade.execute(new AsyncWork<Api_TRIAL_TrialSpuReviewResp>() {
            @Override
            public Api_TRIAL_TrialSpuReviewResp doWork() throws Exception {
                return queryOriginalSpuReviews(spuId, topReviewId, pageSize, pageIndex);
            }
        }, callback);
    }

    /**
     * The callback receives whether subscribing is possible, or null after a failed call.
     */
    public static void loadCanSubscribe(EmptyCallback<Api_BoolResp> callback, final int spuId) {
        BaseFacade.execute(new AsyncWork<Api_BoolResp>() {
            @Override
            public Api_BoolResp doWork() throws Exception {
                return queryCanSubscribe(spuId);
            }
        }, callback);
    }

    /**
     * storeId is a string here and is converted to an int only when non-blank.
     */
    public static void loadStoreStock(EmptyCallback<Api_NodeSTOREPRODUCT_StoreStockInfo_Resp> callback, final int spuId,
                                      final String storeId) {
        BaseFacade.execute(new AsyncWork<Api_NodeSTOREPRODUCT_StoreStockInfo_Resp>() {
            @Override
            public Api_NodeSTOREPRODUCT_StoreStockInfo_Resp doWork() throws Exception {
                return queryStoreStock(spuId, storeId);
            }
        }, callback);
    }

    /**
     * 取消收藏
     */
    public static void loadCancelCollectSpu(EmptyCallback<Api_BoolResp> callback, final int spuId) {
        BaseFacade.execute(new AsyncWork<Api_BoolResp>() {
            @Override
            public Api_BoolResp doWork() throws Exception {
                return cancelCollectSpu(spuId);
            }
        }, callback);
    }

    /**
     * AddToCartTask sends the prepared request as is; a nonzero code stores the server message and
     * yields null.
     */
    private static Api_LongResp addToCart(Api_CART_AddToCartRequest request) {
        ApiCall<Api_LongResp> apiCall = new AddToCartTask(request);
        BaseFacade.request(apiCall);

        if (apiCall.getReturnCode() != 0) {
            BaseFacade.setPendingMessage(new SimpleMsg(apiCall.getReturnCode(), apiCall.getReturnMessage()));
            return null;
        }
        return apiCall.getResponse();
    }

    private static Api_ORDERS_CommentQueryResponse queryCommentList(int spuId, boolean picture, int pageIndex, int pageSize) throws Exception {
        Orders_QueryComment apiCall = new Orders_QueryComment(spuId);
        apiCall.setHasPicture(picture);
        apiCall.setLimit(pageSize);
        // Pages are 1-based: page 3 with size 10 gives offset 20, and page 1 gives offset 0.
        apiCall.setOffset((pageIndex - 1) * pageSize);
        BaseFacade.request(apiCall);

        if (apiCall.getReturnCode() != 0) {
            BaseFacade.setPendingMessage(new SimpleMsg(apiCall.getReturnCode(), apiCall.getReturnMessage()));
            return null;
        }
        return apiCall.getResponse();
    }

    /**
     * Pages are 0-based here: pageNum 2 with size 10 gives offset 20. A failed return code gives
     * null without a pending message. Exceptions are reported through Logger under a fixed tag and
     * also give null, so the callback cannot tell the two failure kinds apart.
     */
    private static Api_TRIAL_TrialSpuReviewResp queryOriginalSpuReviews(int spuId, int topReviewId, int pageSize, int pageNum) {
        try {
            Trial_GetOriginalSpuReviewList task = new Trial_GetOriginalSpuReviewList(spuId);
            Api_TRIAL_PageParameter pageParameter = new Api_TRIAL_PageParameter();
            pageParameter.offset = pageNum * pageSize;
            pageParameter.limit = pageSize;
            task.setPageParameter(pageParameter);
            // A top review id is sent only when positive, so 0 or less means no review is pinned.
            if (topReviewId > 0) {
                task.setTopReviewId(topReviewId);
            }
            BaseFacade.request(task);
            if (task.getReturnCode() != 0) {
                return null;
            }
            return task.getResponse();
        } catch (Exception ex) {
            Logger.reportException("ProductFacade.getOriginalSpuReviewList", ex);
            return null;
        }
    }

    private static Api_NodeSTOREPRODUCT_StoreStockInfo_Resp queryStoreStock(int spuId, String storeId) {
        Node_storeProduct_GetStockInfo apiCall = new Node_storeProduct_GetStockInfo(spuId);
        // A blank storeId leaves the store unset; otherwise the text is converted with
        // StringUtils.toInt.
        if (!StringUtils.isBlank(storeId)) {
            apiCall.setStoreId(StringUtils.toInt(storeId));
        }
        // The session position is attached only when at least one coordinate is nonzero, so (0, 0)
        // is treated as no known location.
        if (AppSession.getInstance().getLongitude() != 0 || AppSession.getInstance().getLatitude() != 0) {
            Api_NodeSTOREPRODUCT_Position currentPosition = new Api_NodeSTOREPRODUCT_Position();
            currentPosition.longitude = AppSession.getInstance().getLongitude();
            currentPosition.latitude = AppSession.getInstance().getLatitude();
            apiCall.setCurrentPosition(currentPosition);
        }
        BaseFacade.request(apiCall);

        if (apiCall.getReturnCode() != 0) {
            BaseFacade.setPendingMessage(new SimpleMsg(apiCall.getReturnCode(), apiCall.getReturnMessage()));
            return null;
        }
        return apiCall.getResponse();
    }

    /**
     * Holds the three HTML fragments from loadHtmlGroup; any fragment whose URL was empty stays
     * null.
     */
    public static class ProductHtml {
        public String topHtml;
        public String midHtml;
        public String bottomHtml;
    }
}

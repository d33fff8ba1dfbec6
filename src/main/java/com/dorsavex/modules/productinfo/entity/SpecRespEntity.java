/*
 * A public-field holder that mixes typed API objects with raw Gson JsonObjects. The JsonObjects'
 * members are read by key wherever they are used. isWarmUp and preResponse sit beside the full
 * SPU.
 */
package com.dorsavex.modules.productinfo.entity;

import com.dorsavex.m.app.client.api.resp.Api_PRESALEACTIVITY_PreSaleActivitySpuDetailResponse;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_FullSpu;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Spec-picker data of one product: the full SPU with its SKUs and stocks, or only a link to open
 * instead when secondJumpLinkUrl is set.
 */
public class SpecRespEntity {
    public Api_PRODUCT_FullSpu fullSpu;
    /**
     * Each entry stays a raw JsonObject, so its members are looked up by name rather than typed.
     */
    public List<JsonObject> skuReducedAmountList;
    public String secondJumpLinkUrl;
    public boolean isWarmUp;
    public Api_PRESALEACTIVITY_PreSaleActivitySpuDetailResponse preResponse;
    public JsonObject mArtInfo;
    public JsonObject mDiscountInfo;
    public int mActivityPurchaseNumLimit;
}

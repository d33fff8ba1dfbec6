/*
 * Builds the category recommendation request from activity, spu and sku ids plus the shared
 * Api_NodeAUCTIONSPUSEARCH_SessionRequest paging object, serialized through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Request body of the same-category recommendations for a lot.
 */
public class Api_NodeAUCTIONSPUSEARCH_AuctionProductCatRecParam implements JsonSerializable {

    public int activityId;
    public int spuId;
    public int skuId;
    /**
     * The same paging type as in the search and feed params, so one session object is built the
     * same way for all three.
     */
    public Api_NodeAUCTIONSPUSEARCH_SessionRequest sessionRequest;

    public static Api_NodeAUCTIONSPUSEARCH_AuctionProductCatRecParam deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONSPUSEARCH_AuctionProductCatRecParam.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

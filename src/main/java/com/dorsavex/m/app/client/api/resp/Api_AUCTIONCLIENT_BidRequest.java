/*
 * A bid sent for one lot, named by its activity, spu and sku ids and converted to JSON through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A bid on an auction lot: the lot, the price seen and how many markups are added.
 */
public class Api_AUCTIONCLIENT_BidRequest implements JsonSerializable {

    public int amActivityId;
    public int spuId;
    public int skuId;
    public int currentPrice;
    public int markupMultiple;
    public int markupMultiplePrice;
    /**
     * A primitive, so a fresh request is not an additional bid until this is set to true.
     */
    public boolean isAdditionalBid;

    public static Api_AUCTIONCLIENT_BidRequest deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_BidRequest.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Request that names a lot by activity id and SKU id and adds an int target price. It is filled
 * field by field and turned into JSON by serialize.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Sets a proxy bid on a lot up to a target price (in cents).
 */
public class Api_AUCTIONCLIENT_SetProxyBidReq implements JsonSerializable {

    public int amActivityId;
    public int skuId;
    /**
     * A new instance holds 0 here, so assign the target before calling serialize.
     */
    public int proxyTargetPrice;

    public static Api_AUCTIONCLIENT_SetProxyBidReq deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_SetProxyBidReq.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Reply type with no declared fields; deserialize and serialize pass everything through ApiJson
 * using this class.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Answer to setting a proxy bid.
 */
public class Api_AUCTIONCLIENT_SetProxyBidResult implements JsonSerializable {

    /**
     * Typed entry point from a parsed JsonObject.
     */
    public static Api_AUCTIONCLIENT_SetProxyBidResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_SetProxyBidResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

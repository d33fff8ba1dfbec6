/*
 * Reply type with no declared fields of its own; both methods only pass the JsonObject or this
 * instance to ApiJson with this class as the type.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Whether a proxy bid may be set on a lot.
 */
public class Api_AUCTIONCLIENT_ValidSetProxyBidResult implements JsonSerializable {

    /**
     * Typed entry point from a parsed JsonObject.
     */
    public static Api_AUCTIONCLIENT_ValidSetProxyBidResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_ValidSetProxyBidResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

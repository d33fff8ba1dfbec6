/*
 * Holds a lot's detail with the user's state as a JSON-convertible type that declares no fields of
 * its own; both directions are handed to ApiJson with this class as the target type.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Details of a lot together with the current user's auction state.
 */
public class Api_AUCTIONCLIENT_LotDetailWithUserInfo implements JsonSerializable {

    /**
     * Static factory, so callers get a typed instance straight from a parsed JsonObject.
     */
    public static Api_AUCTIONCLIENT_LotDetailWithUserInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_LotDetailWithUserInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

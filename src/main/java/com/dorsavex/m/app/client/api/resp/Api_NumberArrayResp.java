/*
 * Declares no fields of its own, so deserialize and serialize only pass the class literal or this
 * instance to ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Answer holding a list of numbers.
 */
public class Api_NumberArrayResp implements JsonSerializable {

    /**
     * Returns what ApiJson.read gives for this class.
     */
    public static Api_NumberArrayResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NumberArrayResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

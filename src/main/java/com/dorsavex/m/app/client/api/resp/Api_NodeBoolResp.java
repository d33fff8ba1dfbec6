/*
 * Wraps a single boolean answer in value, which as a primitive is false unless set; conversion
 * goes through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A yes or no answer.
 */
public class Api_NodeBoolResp implements JsonSerializable {

    public boolean value;

    public static Api_NodeBoolResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeBoolResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Declares no fields, so the class only supplies the JsonSerializable round trip through
 * ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One page of a user's collection.
 */
public class Api_NodeCOLLECT_GetUserCollectResp implements JsonSerializable {

    public static Api_NodeCOLLECT_GetUserCollectResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCOLLECT_GetUserCollectResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Declares no fields, even though a type of similar name exists under RMACSIDE. Both JSON
 * directions go through the ApiJson helpers.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One step in the history of an after-sale request. No file reads its fields.
 */
public class Api_RMA_RmaHistory implements JsonSerializable {

    public static Api_RMA_RmaHistory deserialize(JsonObject json) {
        return ApiJson.read(json, Api_RMA_RmaHistory.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

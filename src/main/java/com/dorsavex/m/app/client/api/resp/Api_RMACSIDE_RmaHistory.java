/*
 * Carries no fields of its own. deserialize passes this class to ApiJson.read, and serialize
 * passes the instance to ApiJson.write, so ApiJson does all of the mapping.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One step in the history of an after-sale request. No file reads its fields.
 */
public class Api_RMACSIDE_RmaHistory implements JsonSerializable {

    public static Api_RMACSIDE_RmaHistory deserialize(JsonObject json) {
        return ApiJson.read(json, Api_RMACSIDE_RmaHistory.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

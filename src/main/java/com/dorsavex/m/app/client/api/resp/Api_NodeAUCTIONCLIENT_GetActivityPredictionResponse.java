/*
 * Stands for the upcoming activities response but declares no fields, so only the ApiJson
 * delegating methods exist.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Upcoming auction activities.
 */
public class Api_NodeAUCTIONCLIENT_GetActivityPredictionResponse implements JsonSerializable {

    public static Api_NodeAUCTIONCLIENT_GetActivityPredictionResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_GetActivityPredictionResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

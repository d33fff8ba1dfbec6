/*
 * Declares no fields; deserialize delegates to ApiJson.read with this class, and serialize
 * delegates to ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A card of today's selection shown with products.
 */
public class Api_NodeCMS_TodaySelectionCard implements JsonSerializable {

    public static Api_NodeCMS_TodaySelectionCard deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_TodaySelectionCard.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

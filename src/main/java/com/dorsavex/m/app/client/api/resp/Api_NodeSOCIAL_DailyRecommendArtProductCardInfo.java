/*
 * Declares no fields, so an instance carries no state; its two methods only delegate to ApiJson
 * with this class.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Daily recommended art product card shown on a banner page.
 */
public class Api_NodeSOCIAL_DailyRecommendArtProductCardInfo implements JsonSerializable {

    /**
     * Returns a typed instance with no readable fields.
     */
    public static Api_NodeSOCIAL_DailyRecommendArtProductCardInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_DailyRecommendArtProductCardInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

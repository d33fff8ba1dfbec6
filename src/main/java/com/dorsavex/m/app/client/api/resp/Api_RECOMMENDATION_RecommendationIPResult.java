/*
 * Holds recommendation results as a class with no declared fields. Both directions of its JSON
 * conversion are left to ApiJson, with this class as the target type.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Products recommended as similar to a product.
 */
public class Api_RECOMMENDATION_RecommendationIPResult implements JsonSerializable {

    public static Api_RECOMMENDATION_RecommendationIPResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_RECOMMENDATION_RecommendationIPResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

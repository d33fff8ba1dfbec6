/*
 * Declares no fields, so an instance carries no state of its own; deserialize and serialize still
 * route through ApiJson with this class.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Recommendations shown under a post.
 */
public class Api_NodeSOCIALREC_GraphicRecommendationListResponse implements JsonSerializable {

    /**
     * Returns a typed object with no readable fields.
     */
    public static Api_NodeSOCIALREC_GraphicRecommendationListResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIALREC_GraphicRecommendationListResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

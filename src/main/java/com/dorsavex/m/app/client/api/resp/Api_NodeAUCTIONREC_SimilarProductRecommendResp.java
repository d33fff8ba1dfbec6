/*
 * Declares no fields, so whatever recommendations the JSON holds are not kept on the instance;
 * both methods only hand the object to ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Auction products recommended as similar to given products.
 */
public class Api_NodeAUCTIONREC_SimilarProductRecommendResp implements JsonSerializable {

    public static Api_NodeAUCTIONREC_SimilarProductRecommendResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONREC_SimilarProductRecommendResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

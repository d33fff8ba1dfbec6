/*
 * Has no fields, so it carries no product data: deserialize keeps nothing from its input, and
 * serialize passes ApiJson an object with nothing to write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One product to find similar auction products for.
 */
public class Api_NodeAUCTIONREC_SimilarProductRecommendParams implements JsonSerializable {

    public static Api_NodeAUCTIONREC_SimilarProductRecommendParams deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONREC_SimilarProductRecommendParams.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

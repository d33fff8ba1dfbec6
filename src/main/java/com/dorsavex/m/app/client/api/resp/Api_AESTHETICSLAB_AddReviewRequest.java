/*
 * Request body for an aesthetics lab review, converted to and from JSON by ApiJson. Its images
 * reuse Api_AESTHETICSLAB_ImageInfo, the same type that the review info lists.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Review submitted to the aesthetics lab: its text, images and the round and review it belongs to.
 */
public class Api_AESTHETICSLAB_AddReviewRequest implements JsonSerializable {

    public String content;
    public long roundId;
    public long reviewId;
    /**
     * Each entry holds one image url; nothing here initializes the list, so it is null on a fresh
     * instance.
     */
    public List<Api_AESTHETICSLAB_ImageInfo> imageInfo;

    public static Api_AESTHETICSLAB_AddReviewRequest deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AESTHETICSLAB_AddReviewRequest.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds a review's int id and its content text, converted to and from JSON with ApiJson.read and
 * ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The review of a trial review entry: its id.
 */
public class Api_NodePRODUCT_ReviewList_TrialReview implements JsonSerializable {

    public int reviewId;
    /**
     * content is plain text and is not trimmed or checked here.
     */
    public String content;

    public static Api_NodePRODUCT_ReviewList_TrialReview deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ReviewList_TrialReview.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

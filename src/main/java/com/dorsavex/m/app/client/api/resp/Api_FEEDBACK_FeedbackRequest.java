/*
 * Declares no fields, so an instance carries no data of its own, and conversion in both directions
 * is left to ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Feedback submitted by the user.
 */
public class Api_FEEDBACK_FeedbackRequest implements JsonSerializable {

    public static Api_FEEDBACK_FeedbackRequest deserialize(JsonObject json) {
        return ApiJson.read(json, Api_FEEDBACK_FeedbackRequest.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

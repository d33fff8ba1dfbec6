/*
 * Holds a list of Api_FEEDBACK_FeedbackTypeEntity objects and converts through ApiJson; the list
 * is null until set or read, so callers must check it before iterating.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * The kinds of feedback the user can choose.
 */
public class Api_FEEDBACK_FeedbackTypeResponse implements JsonSerializable {

    public List<Api_FEEDBACK_FeedbackTypeEntity> productQuestionSuggestions;

    public static Api_FEEDBACK_FeedbackTypeResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_FEEDBACK_FeedbackTypeResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

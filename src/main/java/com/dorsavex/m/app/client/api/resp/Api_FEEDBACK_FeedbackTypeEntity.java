/*
 * Has no fields, so it only marks a type; it is the element type of the list in
 * Api_FEEDBACK_FeedbackTypeResponse and converts through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One kind of feedback the user can choose.
 */
public class Api_FEEDBACK_FeedbackTypeEntity implements JsonSerializable {

    public static Api_FEEDBACK_FeedbackTypeEntity deserialize(JsonObject json) {
        return ApiJson.read(json, Api_FEEDBACK_FeedbackTypeEntity.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Posts of a topic discussion. The class has no fields and only forwards JSON conversion to
 * ApiJson in both directions.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Posts of a topic discussion.
 */
public class Api_TELTARO_TopicTalkPostListResult implements JsonSerializable {

    public static Api_TELTARO_TopicTalkPostListResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_TELTARO_TopicTalkPostListResult.class);
    }

    /**
     * Returns the ApiJson.write result for this instance.
     */
    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * A topic with no declared fields. Both directions of JSON conversion go straight to ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A topic.
 */
public class Api_TELTARO_TopicInfo_Node implements JsonSerializable {

    /**
     * Passes the JSON object and this class to ApiJson.read and returns the result as is.
     */
    public static Api_TELTARO_TopicInfo_Node deserialize(JsonObject json) {
        return ApiJson.read(json, Api_TELTARO_TopicInfo_Node.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

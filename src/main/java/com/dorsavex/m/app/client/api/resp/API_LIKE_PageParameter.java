/*
 * Holds an int offset and limit that ApiJson.write turns into a JsonObject and ApiJson.read fills
 * back from one. A fresh instance has both set to 0.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Paging window (offset and limit) for a list of likes.
 */
public class API_LIKE_PageParameter implements JsonSerializable {

    public int offset;
    public int limit;

    public static API_LIKE_PageParameter deserialize(JsonObject json) {
        return ApiJson.read(json, API_LIKE_PageParameter.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds an int offset and limit for art lists, turned into and out of JSON by ApiJson. It has the
 * same shape as API_LIKE_PageParameter, and a fresh instance has both set to 0.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Paging window (offset and limit) for art lists.
 */
public class Api_ART_PageParameter implements JsonSerializable {

    public int offset;
    public int limit;

    public static Api_ART_PageParameter deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ART_PageParameter.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

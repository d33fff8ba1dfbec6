/*
 * A post recommended next to another one, carrying a title and a linkUrl, converted through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A post recommended next to another post.
 */
public class Api_TELTARO_RecommendPost_Node implements JsonSerializable {

    public String title;
    /**
     * No post id is kept, so linkUrl is the only way this entry points to its post.
     */
    public String linkUrl;

    public static Api_TELTARO_RecommendPost_Node deserialize(JsonObject json) {
        return ApiJson.read(json, Api_TELTARO_RecommendPost_Node.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * A social-post comment with no declared fields. Conversion in both directions is left to ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A comment on a social post.
 */
public class Api_SOCIALCOMMENT_CommentDetail implements JsonSerializable {

    public static Api_SOCIALCOMMENT_CommentDetail deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SOCIALCOMMENT_CommentDetail.class);
    }

    /**
     * Hands this instance to ApiJson.write and returns its result unchanged.
     */
    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * A user who liked a post, given by userId and avatar strings, converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A user who liked a post.
 */
public class Api_TELTARO_PostLikeInfo_Node implements JsonSerializable {

    /**
     * userId is a String here, unlike the int and long ids used by other types in this package.
     */
    public String userId;
    public String avatar;

    public static Api_TELTARO_PostLikeInfo_Node deserialize(JsonObject json) {
        return ApiJson.read(json, Api_TELTARO_PostLikeInfo_Node.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds one post tied to a live room as a plain data object, converted to and from JSON only
 * through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A post related to a live room.
 */
public class Api_NodeLIVEVIDEO_LiveRoomInfo_RelatedPost implements JsonSerializable {

    public int postId;
    public String postTitle;

    /**
     * Builds the object from an already parsed JsonObject by handing it and this class to
     * ApiJson.read, with no checks of its own.
     */
    public static Api_NodeLIVEVIDEO_LiveRoomInfo_RelatedPost deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeLIVEVIDEO_LiveRoomInfo_RelatedPost.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

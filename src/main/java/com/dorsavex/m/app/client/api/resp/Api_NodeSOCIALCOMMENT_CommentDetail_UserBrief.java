/*
 * Holds only an author's display name and converts it to and from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Author of a comment.
 */
public class Api_NodeSOCIALCOMMENT_CommentDetail_UserBrief implements JsonSerializable {

    public String nickname;

    /**
     * Returns whatever ApiJson.read builds for this class; the method adds no checks of its own.
     */
    public static Api_NodeSOCIALCOMMENT_CommentDetail_UserBrief deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIALCOMMENT_CommentDetail_UserBrief.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

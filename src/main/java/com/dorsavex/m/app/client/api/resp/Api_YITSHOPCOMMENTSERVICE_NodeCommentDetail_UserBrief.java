/*
 * Wire object for the brief of a comment's author, read and written by ApiJson through its three
 * public fields.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The author of a comment.
 */
public class Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail_UserBrief implements JsonSerializable {

    /**
     * A missing id stays 0 and missing strings stay null. On write, null strings are left out of
     * the JSON.
     */
    public long id;
    public String name;
    public String userType;

    public static Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail_UserBrief deserialize(JsonObject json) {
        return ApiJson.read(json, Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail_UserBrief.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

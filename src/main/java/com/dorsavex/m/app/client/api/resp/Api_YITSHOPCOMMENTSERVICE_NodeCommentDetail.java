/*
 * Wire object for a single comment with its author and, for a reply, the comment it answers.
 * ApiJson reads the nested objects recursively into these same types.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One comment.
 */
public class Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail implements JsonSerializable {

    /**
     * A missing id reads as 0, because absent keys keep the field's default.
     */
    public long id;
    public String comment;
    public String state;
    /**
     * Null when the answer carries no author object.
     */
    public Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail_UserBrief userBrief;
    /**
     * The comment this one replies to; null for a top-level comment.
     */
    public Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail repliedCommentDetail;

    public static Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail deserialize(JsonObject json) {
        return ApiJson.read(json, Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

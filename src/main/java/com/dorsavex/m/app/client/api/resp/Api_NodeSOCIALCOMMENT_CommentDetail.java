/*
 * Models a comment with its author held as a nested object of another JsonSerializable type;
 * deserialize and serialize hand the whole object to ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One comment of a post: its id, text and author.
 */
public class Api_NodeSOCIALCOMMENT_CommentDetail implements JsonSerializable {

    /**
     * A long, so ids above 2,147,483,647 still fit.
     */
    public long id;
    public String comment;
    public Api_NodeSOCIALCOMMENT_CommentDetail_UserBrief userBrief;

    public static Api_NodeSOCIALCOMMENT_CommentDetail deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIALCOMMENT_CommentDetail.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

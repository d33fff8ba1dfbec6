/*
 * Wire object holding one thread's comments as a list of NodeCommentDetail. ApiJson fills it from
 * the commentList key and writes it back the same way.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A comment thread: a comment followed by its replies.
 */
public class Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor implements JsonSerializable {

    /**
     * Null when the key is missing. Entries keep the order of the JSON array.
     */
    public List<Api_YITSHOPCOMMENTSERVICE_NodeCommentDetail> commentList;

    public static Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor deserialize(JsonObject json) {
        return ApiJson.read(json, Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

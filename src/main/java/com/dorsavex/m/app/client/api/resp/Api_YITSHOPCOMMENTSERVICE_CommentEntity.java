/*
 * Wire object for one page of comment threads. ApiJson fills commentCursorList from the key of the
 * same name, reading each entry as a NodeCommentCursor.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A page of comment threads.
 */
public class Api_YITSHOPCOMMENTSERVICE_CommentEntity implements JsonSerializable {

    /**
     * Stays null, not empty, when the answer lacks this key or sends JSON null.
     */
    public List<Api_YITSHOPCOMMENTSERVICE_NodeCommentCursor> commentCursorList;

    public static Api_YITSHOPCOMMENTSERVICE_CommentEntity deserialize(JsonObject json) {
        return ApiJson.read(json, Api_YITSHOPCOMMENTSERVICE_CommentEntity.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * A user post to add to or edit in a topic, made of topicId, postId, content text and images,
 * converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A user post to add to a topic, or an edit of one.
 */
public class Api_TELTARO_TopicUGCRequest implements JsonSerializable {

    public int topicId;
    /**
     * This is a primitive int, so a request that never sets it carries 0. Nothing here says which
     * value marks a new post.
     */
    public int postId;
    public String content;
    public List<Api_TELTARO_HeadImageInfo> imageInfoList;

    public static Api_TELTARO_TopicUGCRequest deserialize(JsonObject json) {
        return ApiJson.read(json, Api_TELTARO_TopicUGCRequest.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * A topic post as its author wrote it: text content and a list of Api_TELTARO_HeadImageInfo
 * images, converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A user post of a topic, as its author wrote it.
 */
public class Api_TELTARO_TopicPostInfo implements JsonSerializable {

    /**
     * This is the same content and imageInfoList pair as in Api_TELTARO_TopicUGCRequest, which
     * adds topicId and postId.
     */
    public String content;
    public List<Api_TELTARO_HeadImageInfo> imageInfoList;

    public static Api_TELTARO_TopicPostInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_TELTARO_TopicPostInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

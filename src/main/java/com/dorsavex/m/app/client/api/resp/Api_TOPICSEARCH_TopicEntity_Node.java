/*
 * A topic related to a post, with id, title, imageUrl, string tags and spm, converted through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A topic related to a post.
 */
public class Api_TOPICSEARCH_TopicEntity_Node implements JsonSerializable {

    public int id;
    public String title;
    public String imageUrl;
    /**
     * These are plain strings, not Api_TAGBRIEF_TagBrief objects, so each tag carries no more than
     * its text.
     */
    public List<String> tags;
    public String spm;

    public static Api_TOPICSEARCH_TopicEntity_Node deserialize(JsonObject json) {
        return ApiJson.read(json, Api_TOPICSEARCH_TopicEntity_Node.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

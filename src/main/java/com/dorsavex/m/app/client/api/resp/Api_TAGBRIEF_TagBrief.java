/*
 * The short form of a tag, holding only its name, converted to and from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Short form of a tag.
 */
public class Api_TAGBRIEF_TagBrief implements JsonSerializable {

    /**
     * Api_TOPICSEARCH_TopicEntity_Node keeps its tags as plain strings rather than as this type.
     */
    public String name;

    public static Api_TAGBRIEF_TagBrief deserialize(JsonObject json) {
        return ApiJson.read(json, Api_TAGBRIEF_TagBrief.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

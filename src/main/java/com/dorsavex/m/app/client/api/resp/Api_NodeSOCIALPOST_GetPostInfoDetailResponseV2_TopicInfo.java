/*
 * Pairs a topic's int id with its name and converts both to and from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Topic a post belongs to.
 */
public class Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2_TopicInfo implements JsonSerializable {

    /**
     * A primitive, so an instance always has some id, 0 when never set.
     */
    public int id;
    public String name;

    public static Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2_TopicInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIALPOST_GetPostInfoDetailResponseV2_TopicInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

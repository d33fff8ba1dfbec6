/*
 * Converts a search's page window between JSON and Java via ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Page of a search: offset and size.
 */
public class Api_NodeSEARCH_PageParameter implements JsonSerializable {

    /**
     * Has the same two int fields as Api_NodePageParameter but is a distinct type. Both start at
     * 0, and nothing here checks their range.
     */
    public int offset;
    public int limit;

    public static Api_NodeSEARCH_PageParameter deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCH_PageParameter.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Converts a list query's page window to and from JSON through ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Page of a list query: offset and size.
 */
public class Api_NodePageParameter implements JsonSerializable {

    /**
     * Both fields are ints and start at 0 on a new instance. Nothing here checks that they are
     * non-negative.
     */
    public int offset;
    public int limit;

    public static Api_NodePageParameter deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePageParameter.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

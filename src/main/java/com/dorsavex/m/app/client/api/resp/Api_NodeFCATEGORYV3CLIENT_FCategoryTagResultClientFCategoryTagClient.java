/*
 * Declares no fields; deserialize reads a JsonObject into this class through ApiJson.read, and
 * serialize writes the instance back through ApiJson.write, as every type in this package does.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A category tag offered with search results.
 */
public class Api_NodeFCATEGORYV3CLIENT_FCategoryTagResultClientFCategoryTagClient implements JsonSerializable {

    public static Api_NodeFCATEGORYV3CLIENT_FCategoryTagResultClientFCategoryTagClient deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeFCATEGORYV3CLIENT_FCategoryTagResultClientFCategoryTagClient.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

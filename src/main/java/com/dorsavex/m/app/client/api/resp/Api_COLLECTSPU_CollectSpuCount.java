/*
 * Reply that wraps one int total, which deserialize reads.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Number of products the current user has collected.
 */
public class Api_COLLECTSPU_CollectSpuCount implements JsonSerializable {

    /**
     * An int, so on a new instance 0 cannot be told apart from an unset field.
     */
    public int total;

    public static Api_COLLECTSPU_CollectSpuCount deserialize(JsonObject json) {
        return ApiJson.read(json, Api_COLLECTSPU_CollectSpuCount.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

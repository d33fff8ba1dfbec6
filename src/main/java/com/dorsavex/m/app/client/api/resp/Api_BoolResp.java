/*
 * Wraps one boolean named value, so a yes/no reply goes through the same deserialize and serialize
 * path as the other types.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A single boolean answer.
 */
public class Api_BoolResp implements JsonSerializable {

    /**
     * false on a new instance.
     */
    public boolean value;

    public static Api_BoolResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_BoolResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

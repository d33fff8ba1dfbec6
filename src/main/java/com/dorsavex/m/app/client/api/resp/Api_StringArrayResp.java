/*
 * Wraps a list of strings in an object with a single value field, so it can use the same ApiJson
 * conversion as the other types in this package.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A list of strings.
 */
public class Api_StringArrayResp implements JsonSerializable {

    public List<String> value;

    public static Api_StringArrayResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_StringArrayResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

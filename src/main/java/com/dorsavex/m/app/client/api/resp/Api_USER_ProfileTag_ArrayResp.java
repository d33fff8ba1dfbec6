/*
 * Wraps a list of profile tags under the single key value, so a bare list can pass through
 * ApiJson, which works on JSON objects.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * The interest tags of the user profile.
 */
public class Api_USER_ProfileTag_ArrayResp implements JsonSerializable {

    /**
     * The only field, so the whole answer sits under this one key.
     */
    public List<Api_USER_ProfileTag> value;

    public static Api_USER_ProfileTag_ArrayResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_ProfileTag_ArrayResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

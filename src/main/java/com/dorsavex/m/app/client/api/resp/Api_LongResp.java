/*
 * Wraps a single primitive long, which defaults to 0 and has no null state, and converts it
 * through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A single long answer.
 */
public class Api_LongResp implements JsonSerializable {

    public long value;

    public static Api_LongResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_LongResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

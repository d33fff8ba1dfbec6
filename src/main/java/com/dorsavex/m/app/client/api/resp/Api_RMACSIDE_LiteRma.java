/*
 * Declares no fields. Its conversion to and from a Gson JsonObject goes entirely through
 * ApiJson.read and ApiJson.write, with this class as the type.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Brief form of an after-sale request. No file reads its fields.
 */
public class Api_RMACSIDE_LiteRma implements JsonSerializable {

    public static Api_RMACSIDE_LiteRma deserialize(JsonObject json) {
        return ApiJson.read(json, Api_RMACSIDE_LiteRma.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

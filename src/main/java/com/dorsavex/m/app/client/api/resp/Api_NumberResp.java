/*
 * Holds one int value and converts to and from a Gson JsonObject through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A single number answer.
 */
public class Api_NumberResp implements JsonSerializable {

    /**
     * A primitive int, so it ranges from -2,147,483,648 to 2,147,483,647 and reads 0 when unset.
     */
    public int value;

    public static Api_NumberResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NumberResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

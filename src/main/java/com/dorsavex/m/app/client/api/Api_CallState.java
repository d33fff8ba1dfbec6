/*
 * Holds one call's code, stated content length and message, mapped to and from JSON by ApiJson;
 * ApiCall.fillResponse takes these three values.
 */
package com.dorsavex.m.app.client.api;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The state of one call in a batched answer: 0 is success, a negative code an error, a positive
 * code a business failure.
 */
public class Api_CallState implements JsonSerializable {

    public int code;
    /**
     * Passed to fillResponse but not kept there.
     */
    public int length;
    public String msg;

    public static Api_CallState deserialize(JsonObject json) {
        return ApiJson.read(json, Api_CallState.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Stands for the user's saved addresses, but declares no fields, so an instance carries no data
 * beyond its type.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The user's saved delivery addresses.
 */
public class Api_USER_RecAddressList implements JsonSerializable {

    /**
     * Builds an instance through ApiJson.read.
     */
    public static Api_USER_RecAddressList deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_RecAddressList.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

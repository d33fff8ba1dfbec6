/*
 * Stands for the area codes of a place, but declares no fields, so an instance carries no data
 * beyond its type.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Area codes of a place.
 */
public class Api_USER_AreaCode implements JsonSerializable {

    /**
     * Builds an instance through ApiJson.read.
     */
    public static Api_USER_AreaCode deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_AreaCode.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

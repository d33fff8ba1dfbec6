/*
 * Stands for the answer to which user a mobile number belongs to, but declares no fields, so an
 * instance carries no data beyond its type.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Answer to checking which user a mobile number belongs to.
 */
public class Api_USER_MobileUserResp implements JsonSerializable {

    /**
     * Builds an instance through ApiJson.read.
     */
    public static Api_USER_MobileUserResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_MobileUserResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

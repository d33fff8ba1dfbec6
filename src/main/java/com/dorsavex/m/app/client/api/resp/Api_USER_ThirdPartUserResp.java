/*
 * Stands for the answer to whether a third-party account has a user, but declares no fields, so an
 * instance carries no data beyond its type.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Answer to checking whether a third-party account has a user.
 */
public class Api_USER_ThirdPartUserResp implements JsonSerializable {

    /**
     * Builds an instance through ApiJson.read.
     */
    public static Api_USER_ThirdPartUserResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_ThirdPartUserResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

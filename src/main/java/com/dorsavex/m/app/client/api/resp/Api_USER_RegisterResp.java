/*
 * Stands for a device registration and is nested in Api_USER_LoginInfoResp.deviceRegisterInfo, but
 * declares no fields, so it carries no data.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Registration of the device.
 */
public class Api_USER_RegisterResp implements JsonSerializable {

    /**
     * Builds an instance through ApiJson.read.
     */
    public static Api_USER_RegisterResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_RegisterResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

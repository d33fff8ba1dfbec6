/*
 * Carries two flags that ApiJson reads from and writes to JSON: adUser for the device's
 * advertising user, and needLogin for login guidance.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Whether the device belongs to an advertising user and whether that user should be guided to log
 * in.
 */
public class Api_ADVERTISING_AdUserNeedGuideLoginRes implements JsonSerializable {

    /**
     * Primitive booleans cannot be null, so a fresh instance reads false for both flags.
     */
    public boolean adUser;
    public boolean needLogin;

    public static Api_ADVERTISING_AdUserNeedGuideLoginRes deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ADVERTISING_AdUserNeedGuideLoginRes.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

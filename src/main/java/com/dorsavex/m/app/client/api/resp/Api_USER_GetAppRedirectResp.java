/*
 * Tells the app which page to open and which tab to show. It has the same four fields as
 * Api_USER_UpdateDeviceInfoResp, but the two are separate types.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The page the app opens to, and its tab.
 */
public class Api_USER_GetAppRedirectResp implements JsonSerializable {

    public String url;
    public String tabbarIdentify;
    public String tabbarBack;
    /**
     * A primitive boolean, so a missing flag reads as false.
     */
    public boolean needPersistence;

    public static Api_USER_GetAppRedirectResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_GetAppRedirectResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

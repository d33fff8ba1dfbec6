/*
 * Outer layer of the footprint response: userFootprints holds rows of days, and each day's
 * viewList holds the products. Every layer converts through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One page of the products the user has viewed.
 */
public class Api_NodeFOOTPRINTS_Resp implements JsonSerializable {

    public Api_NodeFOOTPRINTS_UserFootprints userFootprints;

    public static Api_NodeFOOTPRINTS_Resp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeFOOTPRINTS_Resp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

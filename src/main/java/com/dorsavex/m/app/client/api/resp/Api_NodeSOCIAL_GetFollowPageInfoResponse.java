/*
 * Declares no fields, so an instance carries no state; deserialize and serialize only delegate to
 * ApiJson with this class.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One page of the follow list.
 */
public class Api_NodeSOCIAL_GetFollowPageInfoResponse implements JsonSerializable {

    public static Api_NodeSOCIAL_GetFollowPageInfoResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_GetFollowPageInfoResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

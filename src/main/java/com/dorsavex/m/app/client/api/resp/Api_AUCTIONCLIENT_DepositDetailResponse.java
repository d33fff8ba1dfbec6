/*
 * Declares no fields of its own. deserialize and serialize just hand the class or the instance to
 * ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One page of the user's auction deposit details.
 */
public class Api_AUCTIONCLIENT_DepositDetailResponse implements JsonSerializable {

    public static Api_AUCTIONCLIENT_DepositDetailResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_DepositDetailResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

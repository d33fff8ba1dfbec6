package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Answer to checking an auction deposit or refund amount.
 */
public class Api_AUCTIONCLIENT_ValidateDepositResponse implements JsonSerializable {

    public static Api_AUCTIONCLIENT_ValidateDepositResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_ValidateDepositResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

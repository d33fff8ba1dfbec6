package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Auction deposit order as rendered before payment.
 */
public class Api_AUCTIONCLIENT_DepositOrderRespV2 implements JsonSerializable {

    public static Api_AUCTIONCLIENT_DepositOrderRespV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_DepositOrderRespV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

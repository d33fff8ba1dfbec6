/*
 * Reply type for a deposit refund that declares no fields of its own; its two methods only hand
 * the JsonObject or this instance to ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Answer to an auction deposit refund request.
 */
public class Api_AUCTIONCLIENT_RefundDepositResp implements JsonSerializable {

    /**
     * Gives callers a typed object for the refund reply.
     */
    public static Api_AUCTIONCLIENT_RefundDepositResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_RefundDepositResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Request with two int amounts, filled through public fields and converted by serialize. Nothing
 * in this class ties refundDeposit to totalValidDeposit.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Request to refund part of the auction deposit (amounts in cents).
 */
public class Api_AUCTIONCLIENT_RefundDepositReq implements JsonSerializable {

    /**
     * An int holds at most 2147483647, so larger amounts cannot be carried.
     */
    public int refundDeposit;
    public int totalValidDeposit;

    public static Api_AUCTIONCLIENT_RefundDepositReq deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_RefundDepositReq.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

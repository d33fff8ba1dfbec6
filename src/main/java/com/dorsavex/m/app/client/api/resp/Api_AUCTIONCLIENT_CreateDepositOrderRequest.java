/*
 * Request to create a deposit order, mapped through ApiJson. It holds the activity, deposit
 * amount, submit key, total actual price, the platform string and the user coupon id as a long.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Order for an auction deposit (amounts in cents).
 */
public class Api_AUCTIONCLIENT_CreateDepositOrderRequest implements JsonSerializable {

    public int amActivityId;
    /**
     * In cents, so a deposit of 1000.00 is sent as 100000.
     */
    public int depositAmount;
    public String submitKey;
    public int totalActualPrice;
    public long userCouponId;
    public String platform;

    public static Api_AUCTIONCLIENT_CreateDepositOrderRequest deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_CreateDepositOrderRequest.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

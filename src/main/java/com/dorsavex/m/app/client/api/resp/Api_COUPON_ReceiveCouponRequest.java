/*
 * Holds the spm and channel strings of a coupon request and converts it through ApiJson in both
 * directions; both fields stay null until set or read.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Context sent when receiving a coupon.
 */
public class Api_COUPON_ReceiveCouponRequest implements JsonSerializable {

    public String spm;
    public String channel;

    public static Api_COUPON_ReceiveCouponRequest deserialize(JsonObject json) {
        return ApiJson.read(json, Api_COUPON_ReceiveCouponRequest.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

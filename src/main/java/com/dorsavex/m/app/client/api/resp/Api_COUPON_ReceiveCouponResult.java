/*
 * Wraps one boolean answer, which ApiJson converts to and from JSON through the static deserialize
 * and the instance serialize.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Answer to receiving a coupon.
 */
public class Api_COUPON_ReceiveCouponResult implements JsonSerializable {

    /**
     * Primitive, so it has no null state and reads false on a new instance.
     */
    public boolean userCountLimit;

    public static Api_COUPON_ReceiveCouponResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_COUPON_ReceiveCouponResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

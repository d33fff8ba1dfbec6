/*
 * Wraps an Api_COUPON_CardInfoResponse and adds three booleans for the user's state, which
 * deserialize reads together.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A coupon offered on a product together with the user's receive state.
 */
public class Api_COUPON_ProductCardInfoResponse implements JsonSerializable {

    public Api_COUPON_CardInfoResponse cardInfoResponse;
    /**
     * These are independent booleans; the class keeps no rule linking runOut, received and
     * userReceiveLimit.
     */
    public boolean runOut;
    public boolean received;
    public boolean userReceiveLimit;

    public static Api_COUPON_ProductCardInfoResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_COUPON_ProductCardInfoResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Reply type for receiving a coupon that declares no fields of its own; both methods pass data to
 * ApiJson with this class as the target type.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Answer to receiving the coupon of a promotion activity.
 */
public class Api_COUPON_ReceiveActivityCardResult implements JsonSerializable {

    /**
     * Typed entry point from a parsed JsonObject.
     */
    public static Api_COUPON_ReceiveActivityCardResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_COUPON_ReceiveActivityCardResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

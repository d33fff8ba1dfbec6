/*
 * Holds three strings describing a coupon attempt, read and written through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Outcome of taking a coupon in a live room.
 */
public class Api_NodeCOUPON_LiveVideoCouponResult implements JsonSerializable {

    /**
     * disableReason is a field separate from couponStatus; nothing in this class ties the two
     * together.
     */
    public String disableReason;
    public String couponStatus;
    public String code;

    public static Api_NodeCOUPON_LiveVideoCouponResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCOUPON_LiveVideoCouponResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

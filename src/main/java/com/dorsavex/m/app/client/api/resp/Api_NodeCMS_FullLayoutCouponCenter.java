/*
 * Has no fields of its own, so all it provides is the JsonSerializable contract: reading through
 * ApiJson.read with this class and writing through ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A coupon center half of a composition module.
 */
public class Api_NodeCMS_FullLayoutCouponCenter implements JsonSerializable {

    public static Api_NodeCMS_FullLayoutCouponCenter deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_FullLayoutCouponCenter.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

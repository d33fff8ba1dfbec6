/*
 * Declares no fields of its own, so deserialize and serialize only pass this class literal or
 * instance to ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Answer of confirming the receipt of an order.
 */
public class Api_ORDERS_ConfirmOrderByOrderNumberResponse implements JsonSerializable {

    /**
     * Returns what ApiJson.read yields for this class literal.
     */
    public static Api_ORDERS_ConfirmOrderByOrderNumberResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ORDERS_ConfirmOrderByOrderNumberResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

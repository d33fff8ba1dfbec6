/*
 * Maps the reply to an order cancel call onto a class with no fields of its own, so converting it
 * to or from a Gson JsonObject goes entirely through ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Answer to cancelling an order.
 */
public class Api_ORDERS_OrderCancelV3Response implements JsonSerializable {

    public static Api_ORDERS_OrderCancelV3Response deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ORDERS_OrderCancelV3Response.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds an order number and a cancel reason, and converts to and from a Gson JsonObject through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Request body that cancels an order: its number and the reason.
 */
public class Api_ORDERS_CancelOrderRequest implements JsonSerializable {

    /**
     * The order number is a String, kept as given and never parsed as a number here.
     */
    public String orderNum;
    public String cancelReason;

    public static Api_ORDERS_CancelOrderRequest deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ORDERS_CancelOrderRequest.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

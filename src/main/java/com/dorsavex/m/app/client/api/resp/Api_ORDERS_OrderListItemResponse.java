/*
 * Holds one entry of an order list, of which only the string orderNumberForShow is declared here.
 * It converts to and from a Gson JsonObject through ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One order in the customer's order list.
 */
public class Api_ORDERS_OrderListItemResponse implements JsonSerializable {

    public String orderNumberForShow;

    public static Api_ORDERS_OrderListItemResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ORDERS_OrderListItemResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

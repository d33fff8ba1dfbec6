/*
 * Wraps one Api_ORDERS_OrderListItemResponse and converts to and from a Gson JsonObject through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One order found by an order search.
 */
public class Api_ORDERSEARCH_SearchOrderResult_OrderInfo implements JsonSerializable {

    /**
     * The customer order list page uses the same item type, so search results and the list share
     * one order shape.
     */
    public Api_ORDERS_OrderListItemResponse order;

    public static Api_ORDERSEARCH_SearchOrderResult_OrderInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ORDERSEARCH_SearchOrderResult_OrderInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

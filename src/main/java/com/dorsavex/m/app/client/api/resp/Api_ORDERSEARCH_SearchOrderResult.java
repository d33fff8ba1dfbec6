/*
 * Wraps a list of OrderInfo wrappers and converts to and from a Gson JsonObject through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Answer of an order search.
 */
public class Api_ORDERSEARCH_SearchOrderResult implements JsonSerializable {

    /**
     * Each entry wraps its order one level deeper, so reading an order goes through
     * orders.get(i).order.
     */
    public List<Api_ORDERSEARCH_SearchOrderResult_OrderInfo> orders;

    public static Api_ORDERSEARCH_SearchOrderResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ORDERSEARCH_SearchOrderResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Forms the body of an order list query from three parts: a status string filter, a list of order
 * numbers, and paging from Api_ORDERS_PageParameter. serialize hands the whole object, nested
 * paging included, to ApiJson.write in one call.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Query for the customer's order list.
 */
public class Api_ORDERS_OrderListQueryRequest implements JsonSerializable {

    public String orderStatus;
    public List<String> orderNumberList;
    public Api_ORDERS_PageParameter pageParameter;

    public static Api_ORDERS_OrderListQueryRequest deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ORDERS_OrderListQueryRequest.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds a list of order items plus a prompt flag and a declaration link, and converts to and from
 * a Gson JsonObject through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One page of the customer's order list.
 */
public class Api_ORDERS_CustomerOrderListPageInfo implements JsonSerializable {

    public List<Api_ORDERS_OrderListItemResponse> orderListItems;
    /**
     * A primitive boolean, so it reads false when never set; the URL beside it is a separate
     * field.
     */
    public boolean promptEvaluateReturnPoint;
    public String evaluateReturnPointDeclareURL;

    public static Api_ORDERS_CustomerOrderListPageInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ORDERS_CustomerOrderListPageInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

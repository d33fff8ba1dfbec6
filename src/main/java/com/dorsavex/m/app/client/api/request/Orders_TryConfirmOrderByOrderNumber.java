/*
 * Builds the ApiCall for "orders.tryConfirmOrderByOrderNumber", sending the order number as its
 * only parameter and reading the reply as an Api_ORDERS_ConfirmOrderByOrderNumberResponse.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_ConfirmOrderByOrderNumberResponse;
import com.google.gson.JsonObject;

/**
 * Checks whether an order can be confirmed as received.
 */
public class Orders_TryConfirmOrderByOrderNumber extends ApiCall<Api_ORDERS_ConfirmOrderByOrderNumberResponse> {

    public Orders_TryConfirmOrderByOrderNumber(String orderNumber) {
        super("orders.tryConfirmOrderByOrderNumber", 1);
        setOrigin("api-gateway");
        // With a null order number nothing is put, so this constructor adds no parameter at all.
        if (orderNumber != null) {
            params.put("orderNumber", orderNumber);
        }
    }

    /**
     * The reply's shape comes from the response type's deserialize method, which is handed to the
     * inherited read.
     */
    @Override
    protected Api_ORDERS_ConfirmOrderByOrderNumberResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_ORDERS_ConfirmOrderByOrderNumberResponse::deserialize);
    }
}

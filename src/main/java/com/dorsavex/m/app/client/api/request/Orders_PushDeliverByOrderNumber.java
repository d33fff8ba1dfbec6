/*
 * Builds the orders.pushDeliverByOrderNumber call for one order number, which is left out when
 * null, and getResult deserializes the reply into the push deliver response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_PushDeliverResponse;
import com.google.gson.JsonObject;

/**
 * Asks the seller to ship an order.
 */
public class Orders_PushDeliverByOrderNumber extends ApiCall<Api_ORDERS_PushDeliverResponse> {

    public Orders_PushDeliverByOrderNumber(String orderNumber) {
        super("orders.pushDeliverByOrderNumber", 1);
        setOrigin("api-gateway");
        if (orderNumber != null) {
            params.put("orderNumber", orderNumber);
        }
    }

    @Override
    protected Api_ORDERS_PushDeliverResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_ORDERS_PushDeliverResponse::deserialize);
    }
}

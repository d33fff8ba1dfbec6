/*
 * Builds the orders.orderBuyAgain call for one order number, which is left out when null, and
 * getResult deserializes the reply into the buy-again response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderBuyAgainResponse;
import com.google.gson.JsonObject;

/**
 * Puts the items of an order into the cart again.
 */
public class Orders_OrderBuyAgain extends ApiCall<Api_ORDERS_OrderBuyAgainResponse> {

    public Orders_OrderBuyAgain(String orderNumber) {
        super("orders.orderBuyAgain", 1);
        setOrigin("api-gateway");
        if (orderNumber != null) {
            params.put("orderNumber", orderNumber);
        }
    }

    @Override
    protected Api_ORDERS_OrderBuyAgainResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_ORDERS_OrderBuyAgainResponse::deserialize);
    }
}

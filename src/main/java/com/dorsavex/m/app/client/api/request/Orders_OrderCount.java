/*
 * Builds the parameterless orders.orderCount call through origin "api-gateway", and getResult
 * deserializes the reply into the order count response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderCountResponse;
import com.google.gson.JsonObject;

/**
 * Loads the logged-in user's order counts by status.
 */
public class Orders_OrderCount extends ApiCall<Api_ORDERS_OrderCountResponse> {

    public Orders_OrderCount() {
        super("orders.orderCount", 1);
        setOrigin("api-gateway");
    }

    @Override
    protected Api_ORDERS_OrderCountResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_ORDERS_OrderCountResponse::deserialize);
    }
}

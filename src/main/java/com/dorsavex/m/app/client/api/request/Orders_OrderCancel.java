/*
 * Builds the orders.orderCancel call for one order number, which is left out when null, and
 * getResult deserializes the reply into a boolean response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Cancels an order.
 */
public class Orders_OrderCancel extends ApiCall<Api_BoolResp> {

    public Orders_OrderCancel(String orderNumber) {
        super("orders.orderCancel", 1);
        setOrigin("api-gateway");
        if (orderNumber != null) {
            params.put("orderNumber", orderNumber);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

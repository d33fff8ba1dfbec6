/*
 * Builds the orders.queryOrderAddress call for one order number, which is left out when null, and
 * getResult deserializes the reply into the order address response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderAddressResponse;
import com.google.gson.JsonObject;

/**
 * Loads the delivery address of an order.
 */
public class Orders_QueryOrderAddress extends ApiCall<Api_ORDERS_OrderAddressResponse> {

    public Orders_QueryOrderAddress(String orderNum) {
        super("orders.queryOrderAddress", 1);
        setOrigin("api-gateway");
        if (orderNum != null) {
            params.put("orderNum", orderNum);
        }
    }

    @Override
    protected Api_ORDERS_OrderAddressResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_ORDERS_OrderAddressResponse::deserialize);
    }
}

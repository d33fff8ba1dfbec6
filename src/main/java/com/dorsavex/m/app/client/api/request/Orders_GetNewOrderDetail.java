/*
 * Builds the orders.getNewOrderDetail call for one order number, which is omitted when null, and
 * getResult deserializes the reply into the customer's detailed order response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_CustomerDetailedOrderResponse;
import com.google.gson.JsonObject;

/**
 * Loads an order's detail.
 */
public class Orders_GetNewOrderDetail extends ApiCall<Api_ORDERS_CustomerDetailedOrderResponse> {

    public Orders_GetNewOrderDetail(String orderNum) {
        super("orders.getNewOrderDetail", 1);
        setOrigin("api-gateway");
        if (orderNum != null) {
            params.put("orderNum", orderNum);
        }
    }

    @Override
    protected Api_ORDERS_CustomerDetailedOrderResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_ORDERS_CustomerDetailedOrderResponse::deserialize);
    }
}

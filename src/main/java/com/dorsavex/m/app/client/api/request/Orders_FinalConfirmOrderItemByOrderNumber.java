/*
 * Builds the orders.finalConfirmOrderItemByOrderNumber call for one order number, which is sent
 * only when non-null, and getResult deserializes the reply into the final confirm response. A null
 * number yields a call with no parameters at all.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_FinalConfirmOrderByOrderNumberResponse;
import com.google.gson.JsonObject;

/**
 * Confirms receipt of an order.
 */
public class Orders_FinalConfirmOrderItemByOrderNumber extends ApiCall<Api_ORDERS_FinalConfirmOrderByOrderNumberResponse> {

    public Orders_FinalConfirmOrderItemByOrderNumber(String orderNumber) {
        super("orders.finalConfirmOrderItemByOrderNumber", 1);
        setOrigin("api-gateway");
        if (orderNumber != null) {
            params.put("orderNumber", orderNumber);
        }
    }

    @Override
    protected Api_ORDERS_FinalConfirmOrderByOrderNumberResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_ORDERS_FinalConfirmOrderByOrderNumberResponse::deserialize);
    }
}

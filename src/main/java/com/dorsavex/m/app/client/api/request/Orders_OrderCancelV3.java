/*
 * Builds the orders.orderCancelV3 call from one cancel request object, serialized to JSON text
 * under the "request" key, and getResult deserializes the reply into the V3 cancel response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_CancelOrderRequest;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderCancelV3Response;
import com.google.gson.JsonObject;

/**
 * Cancels an order with a reason.
 */
public class Orders_OrderCancelV3 extends ApiCall<Api_ORDERS_OrderCancelV3Response> {

    public Orders_OrderCancelV3(Api_ORDERS_CancelOrderRequest request) {
        super("orders.orderCancelV3", 1);
        setOrigin("api-gateway");
        try {
            params.put("request", request.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_ORDERS_OrderCancelV3Response getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_ORDERS_OrderCancelV3Response::deserialize);
    }
}

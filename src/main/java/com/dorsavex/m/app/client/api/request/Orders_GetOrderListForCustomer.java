/*
 * Builds the orders.getOrderListForCustomer call from one query request object, serialized to JSON
 * text under the "request" key, and getResult deserializes the reply into a page of the customer's
 * orders.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_CustomerOrderListPageInfo;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderListQueryRequest;
import com.google.gson.JsonObject;

/**
 * Loads one page of the logged-in user's orders.
 */
public class Orders_GetOrderListForCustomer extends ApiCall<Api_ORDERS_CustomerOrderListPageInfo> {

    public Orders_GetOrderListForCustomer(Api_ORDERS_OrderListQueryRequest request) {
        super("orders.getOrderListForCustomer", 1);
        setOrigin("api-gateway");
        try {
            params.put("request", request.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_ORDERS_CustomerOrderListPageInfo getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_ORDERS_CustomerOrderListPageInfo::deserialize);
    }
}

/*
 * Builds the orders.appendStoreOrderAddressV2 call that links an order number to a receiver id.
 * setCustomerClearanceId can add a clearance id before sending, and getResult deserializes the
 * reply into the store order address response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_StoreOrderAddressResponse;
import com.google.gson.JsonObject;

/**
 * Adds a delivery address to an order.
 */
public class Orders_AppendStoreOrderAddressV2 extends ApiCall<Api_ORDERS_StoreOrderAddressResponse> {

    public Orders_AppendStoreOrderAddressV2(String orderNum, int receiverId) {
        super("orders.appendStoreOrderAddressV2", 1);
        setOrigin("api-gateway");
        if (orderNum != null) {
            params.put("orderNum", orderNum);
        }
        // receiverId is sent even when it is 0, because an int has no absent value here.
        params.put("receiverId", String.valueOf(receiverId));
    }

    public void setCustomerClearanceId(int customerClearanceId) {
        params.put("customerClearanceId", String.valueOf(customerClearanceId));
    }

    @Override
    protected Api_ORDERS_StoreOrderAddressResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_ORDERS_StoreOrderAddressResponse::deserialize);
    }
}

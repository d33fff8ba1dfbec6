/*
 * Builds the orders.modifyOrderAddress call from an order number and an address id.
 * setModifyOrderAddressRequest can add a full request object as serialized JSON text, and
 * getResult deserializes the reply into the modify address response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_ModifyOrderAddressRequest;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_ModifyOrderAddressResponse;
import com.google.gson.JsonObject;

/**
 * Changes the delivery address of an order.
 */
public class Orders_ModifyOrderAddress extends ApiCall<Api_ORDERS_ModifyOrderAddressResponse> {

    public Orders_ModifyOrderAddress(String orderNum, long addressId) {
        super("orders.modifyOrderAddress", 1);
        setOrigin("api-gateway");
        if (orderNum != null) {
            params.put("orderNum", orderNum);
        }
        // The long id is written as decimal text without int overflow; for example, 9000000001
        // becomes "9000000001".
        params.put("addressId", String.valueOf(addressId));
    }

    /**
     * Serializing here captures the object's state at call time, and a failure throws
     * LocalException with SERIALIZE_ERROR without adding a key.
     */
    public void setModifyOrderAddressRequest(Api_ORDERS_ModifyOrderAddressRequest modifyOrderAddressRequest) {
        try {
            params.put("modifyOrderAddressRequest", modifyOrderAddressRequest.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_ORDERS_ModifyOrderAddressResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_ORDERS_ModifyOrderAddressResponse::deserialize);
    }
}

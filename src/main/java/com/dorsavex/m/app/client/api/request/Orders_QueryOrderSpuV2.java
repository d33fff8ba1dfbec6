/*
 * Builds the orders.queryOrderSpuV2 call with no required parameters. setOrderNumber and
 * setOrderTime add their strings only when non-null, setPageParameter adds the serialized page
 * parameter, and getResult deserializes the reply into the shareable order products response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderSpuShareResponseV2;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_PageParameter;
import com.google.gson.JsonObject;

/**
 * Loads the products the logged-in user ordered, for sharing.
 */
public class Orders_QueryOrderSpuV2 extends ApiCall<Api_ORDERS_OrderSpuShareResponseV2> {

    public Orders_QueryOrderSpuV2() {
        super("orders.queryOrderSpuV2", 1);
        setOrigin("api-gateway");
    }

    public void setOrderNumber(String orderNumber) {
        if (orderNumber != null) {
            params.put("orderNumber", orderNumber);
        }
    }

    /**
     * orderTime is passed through as given, with no parsing or formatting here.
     */
    public void setOrderTime(String orderTime) {
        if (orderTime != null) {
            params.put("orderTime", orderTime);
        }
    }

    public void setPageParameter(Api_ORDERS_PageParameter pageParameter) {
        // A null or unserializable page parameter throws LocalException with SERIALIZE_ERROR from
        // this setter.
        try {
            params.put("pageParameter", pageParameter.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_ORDERS_OrderSpuShareResponseV2 getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_ORDERS_OrderSpuShareResponseV2::deserialize);
    }
}

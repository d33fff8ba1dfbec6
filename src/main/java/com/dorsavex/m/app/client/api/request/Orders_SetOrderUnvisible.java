/*
 * Builds the ApiCall for "orders.setOrderUnvisible" from one order number and reads the reply as
 * an Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Hides an order from the user's order list.
 */
public class Orders_SetOrderUnvisible extends ApiCall<Api_BoolResp> {

    public Orders_SetOrderUnvisible(String orderNumber) {
        super("orders.setOrderUnvisible", 1);
        setOrigin("api-gateway");
        // A null order number leaves the key out entirely instead of sending the text "null".
        if (orderNumber != null) {
            params.put("orderNumber", orderNumber);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

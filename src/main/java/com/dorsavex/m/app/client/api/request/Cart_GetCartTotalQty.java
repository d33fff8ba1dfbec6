/*
 * Builds the argument-free cart.getCartTotalQty call and reads the reply as a NumberResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NumberResp;

/**
 * Fetches the total quantity of items in the cart.
 */
public class Cart_GetCartTotalQty extends ApiCall<Api_NumberResp> {

    public Cart_GetCartTotalQty() {
        super("cart.getCartTotalQty", 0);
        setOrigin("api-gateway");
    }

    @Override
    protected Api_NumberResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NumberResp::deserialize);
    }
}

/*
 * Builds the cart.addComboToCart call from an AddComboToCartRequest and reads the reply as a
 * LongResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_CART_AddComboToCartRequest;
import com.dorsavex.m.app.client.api.resp.Api_LongResp;

/**
 * Adds a combo with its chosen SKUs to the cart.
 */
public class Cart_AddComboToCart extends ApiCall<Api_LongResp> {

    public Cart_AddComboToCart(Api_CART_AddComboToCartRequest request) {
        super("cart.addComboToCart", 0);
        setOrigin("api-gateway");
        try {
            // The combo request is sent as one JSON string captured at construction. A null
            // request or a serialization error ends as a LocalException with SERIALIZE_ERROR.
            params.put("request", request.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_LongResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_LongResp::deserialize);
    }
}

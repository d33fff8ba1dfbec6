/*
 * Wraps a cart.addToCart API call: the constructor puts the serialized request into the call
 * parameters, and getResult turns the response JSON into a long-valued response.
 */
package com.dorsavex.modules.productinfo.combo;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_CART_AddToCartRequest;
import com.dorsavex.m.app.client.api.resp.Api_LongResp;
import com.dorsavex.m.app.client.ApiCall;

public class AddToCartTask extends ApiCall<Api_LongResp> {

    public AddToCartTask(Api_CART_AddToCartRequest request) {
        super("cart.addToCart", 0);
        // If serialization fails, a LocalException with the SERIALIZE_ERROR code is thrown, so the
        // call is never built without its request parameter.
        try {
            params.put("request", request.serialize( ).toString( ));
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_LongResp getResult(JsonObject jsonObject) {
        try {
            return Api_LongResp.deserialize(jsonObject);
        } catch (Exception e) {
            logger.logError("Api_LongResp deserialize failed.", e);
            return null;
        }
    }

    private AddToCartTask() {
        super("cart.addToCart", 0);
    }
}

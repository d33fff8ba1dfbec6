/*
 * Builds the parameterless orders.getCancelReason call through origin "api-gateway", and getResult
 * deserializes the reply into a string array response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_StringArrayResp;
import com.google.gson.JsonObject;

/**
 * Loads the reasons a user can give for cancelling an order.
 */
public class Orders_GetCancelReason extends ApiCall<Api_StringArrayResp> {

    public Orders_GetCancelReason() {
        super("orders.getCancelReason", 1);
        setOrigin("api-gateway");
    }

    @Override
    protected Api_StringArrayResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_StringArrayResp::deserialize);
    }
}

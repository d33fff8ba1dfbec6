/*
 * Declares no fields of its own, so deserialize and serialize only pass this class literal or
 * instance to ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Answer to the final confirmation of an order, given by its order number.
 */
public class Api_ORDERS_FinalConfirmOrderByOrderNumberResponse implements JsonSerializable {

    /**
     * Returns what ApiJson.read yields for this class literal, unchanged.
     */
    public static Api_ORDERS_FinalConfirmOrderByOrderNumberResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ORDERS_FinalConfirmOrderByOrderNumberResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

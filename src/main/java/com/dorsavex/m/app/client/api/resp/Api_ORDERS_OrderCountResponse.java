/*
 * Carries the reply holding a customer's order counts, and declares no fields; both directions of
 * its JSON conversion are handed to the ApiJson helpers with this class as the type.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Order counts of the current customer.
 */
public class Api_ORDERS_OrderCountResponse implements JsonSerializable {

    public static Api_ORDERS_OrderCountResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ORDERS_OrderCountResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

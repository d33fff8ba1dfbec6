/*
 * Stands for the reply to storing an order's address and declares no fields. Its JSON conversion
 * in both directions is left to ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Answer to attaching a delivery address to an order.
 */
public class Api_ORDERS_StoreOrderAddressResponse implements JsonSerializable {

    public static Api_ORDERS_StoreOrderAddressResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ORDERS_StoreOrderAddressResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds one confirmAddress flag and converts to and from a Gson JsonObject through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Body of a request that changes the delivery address of an order.
 */
public class Api_ORDERS_ModifyOrderAddressRequest implements JsonSerializable {

    /**
     * A primitive boolean, so a request built without setting it holds false.
     */
    public boolean confirmAddress;

    public static Api_ORDERS_ModifyOrderAddressRequest deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ORDERS_ModifyOrderAddressRequest.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds the reply to a push-deliver call with no declared fields; deserialize and serialize pass
 * this class and this instance to ApiJson, which handles the whole mapping.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Answer to asking for the delivery of an order.
 */
public class Api_ORDERS_PushDeliverResponse implements JsonSerializable {

    public static Api_ORDERS_PushDeliverResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ORDERS_PushDeliverResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

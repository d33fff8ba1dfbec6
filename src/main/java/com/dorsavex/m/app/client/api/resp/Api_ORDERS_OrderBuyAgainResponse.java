/*
 * Holds the reply to a buy-again request in a class with no declared fields; deserialize passes
 * this class to ApiJson.read as the target type, and serialize hands the instance to
 * ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Answer to buying the items of an order again.
 */
public class Api_ORDERS_OrderBuyAgainResponse implements JsonSerializable {

    public static Api_ORDERS_OrderBuyAgainResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ORDERS_OrderBuyAgainResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

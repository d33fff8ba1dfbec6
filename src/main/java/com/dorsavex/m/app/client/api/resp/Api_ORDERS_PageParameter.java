/*
 * Gives an order list query its paging window as two ints, offset and limit.
 * Api_ORDERS_OrderListQueryRequest embeds it as pageParameter, so it is written out as part of
 * that request.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Paging of an order query.
 */
public class Api_ORDERS_PageParameter implements JsonSerializable {

    public int offset;
    public int limit;

    public static Api_ORDERS_PageParameter deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ORDERS_PageParameter.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

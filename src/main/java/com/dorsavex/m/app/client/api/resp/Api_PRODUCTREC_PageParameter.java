/*
 * Carries offset and limit for paging product recommendations. It has the same two int fields as
 * Api_ORDERS_PageParameter, but it is a separate type.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Paging of product recommendations.
 */
public class Api_PRODUCTREC_PageParameter implements JsonSerializable {

    public int offset;
    public int limit;

    public static Api_PRODUCTREC_PageParameter deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCTREC_PageParameter.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

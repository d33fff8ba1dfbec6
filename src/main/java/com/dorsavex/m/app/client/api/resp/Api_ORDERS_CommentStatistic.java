/*
 * Has no fields of its own; its two methods only route the class literal or this instance through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Comment statistics of a product.
 */
public class Api_ORDERS_CommentStatistic implements JsonSerializable {

    /**
     * Returns the ApiJson.read result for this class unchanged.
     */
    public static Api_ORDERS_CommentStatistic deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ORDERS_CommentStatistic.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Declares no fields of its own, so deserialize and serialize only pass this class literal or
 * instance to ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One page of comments of a product.
 */
public class Api_ORDERS_CommentQueryResponse implements JsonSerializable {

    /**
     * Returns what ApiJson.read yields for this class.
     */
    public static Api_ORDERS_CommentQueryResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ORDERS_CommentQueryResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

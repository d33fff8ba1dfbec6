/*
 * Request with a SKU id and a quantity, both ints that the caller fills and serialize sends.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Adds a product to the cart.
 */
public class Api_CART_AddToCartRequest implements JsonSerializable {

    public int skuId;
    /**
     * 0 on a new instance; nothing in this class requires a positive count.
     */
    public int quantity;

    public static Api_CART_AddToCartRequest deserialize(JsonObject json) {
        return ApiJson.read(json, Api_CART_AddToCartRequest.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

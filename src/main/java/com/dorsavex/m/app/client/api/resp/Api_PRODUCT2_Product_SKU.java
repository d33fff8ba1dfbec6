/*
 * Holds one SKU of the PRODUCT2 model with only its onSale flag. It is the element type of skus in
 * Api_PRODUCT2_Product_SKUInfo.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One SKU of a product.
 */
public class Api_PRODUCT2_Product_SKU implements JsonSerializable {

    public boolean onSale;

    public static Api_PRODUCT2_Product_SKU deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT2_Product_SKU.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds a product's thumbnail as an Api_PRODUCT_Media. It is reached from Api_PRODUCT_Product
 * through the imageInfo field.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Images of a product.
 */
public class Api_PRODUCT_Product_ImageInfo implements JsonSerializable {

    public Api_PRODUCT_Media thumbnail;

    public static Api_PRODUCT_Product_ImageInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT_Product_ImageInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Keeps one image URL as a string. Api_PRODUCT_Product_ImageInfo and Api_PRODUCT_Product_SKU both
 * use it for their thumbnails.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * An image of a product.
 */
public class Api_PRODUCT_Media implements JsonSerializable {

    public String url;

    public static Api_PRODUCT_Media deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT_Media.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

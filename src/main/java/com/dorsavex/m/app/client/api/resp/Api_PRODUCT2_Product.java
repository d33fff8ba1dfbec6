/*
 * Wraps a product's SKU data in skuInfo, of type Api_PRODUCT2_Product_SKUInfo, and converts that
 * whole tree to and from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A product with its SKUs.
 */
public class Api_PRODUCT2_Product implements JsonSerializable {

    public Api_PRODUCT2_Product_SKUInfo skuInfo;

    public static Api_PRODUCT2_Product deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT2_Product.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

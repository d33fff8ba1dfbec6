/*
 * Lists the SKUs of a PRODUCT2 product as Api_PRODUCT2_Product_SKU elements. Api_PRODUCT2_Product
 * holds this list as skuInfo, so reading a product reaches each SKU's onSale flag through it.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * The SKUs of a product.
 */
public class Api_PRODUCT2_Product_SKUInfo implements JsonSerializable {

    public List<Api_PRODUCT2_Product_SKU> skus;

    public static Api_PRODUCT2_Product_SKUInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT2_Product_SKUInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

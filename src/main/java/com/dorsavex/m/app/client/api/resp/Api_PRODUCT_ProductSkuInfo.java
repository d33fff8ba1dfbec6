/*
 * Ties a SKU id to the summary of its product, held in spu. Api_ORDERS_OrderSpuShareResponseV2
 * lists these as productInfoList, so each shared SKU carries its product's details.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A SKU together with its product.
 */
public class Api_PRODUCT_ProductSkuInfo implements JsonSerializable {

    public int id;
    public Api_PRODUCT_ProductInfo spu;

    public static Api_PRODUCT_ProductSkuInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT_ProductSkuInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

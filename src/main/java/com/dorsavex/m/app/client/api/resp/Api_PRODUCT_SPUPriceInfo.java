/*
 * Bounds a product's prices with two Api_PRODUCT_SKUPriceInfo blocks, minPriceInfo and
 * maxPriceInfo, so each end carries all three prices. Api_PRODUCT_FullSpu and
 * Api_PRODUCT_StockPrice3 both reuse it as priceInfo.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Lowest and highest SKU prices of a product.
 */
public class Api_PRODUCT_SPUPriceInfo implements JsonSerializable {

    public Api_PRODUCT_SKUPriceInfo minPriceInfo;
    public Api_PRODUCT_SKUPriceInfo maxPriceInfo;

    public static Api_PRODUCT_SPUPriceInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT_SPUPriceInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

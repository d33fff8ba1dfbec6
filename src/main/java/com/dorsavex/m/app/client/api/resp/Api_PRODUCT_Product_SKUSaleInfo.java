/*
 * Gives a SKU its onSale flag, a long vipPrice, and a nested Api_PRODUCT_SKUPriceInfo with its
 * other prices. Api_PRODUCT_Product_SKU reaches it through saleInfo.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Sale state and prices of a SKU.
 */
public class Api_PRODUCT_Product_SKUSaleInfo implements JsonSerializable {

    public boolean onSale;
    public long vipPrice;
    public Api_PRODUCT_SKUPriceInfo priceInfo;

    public static Api_PRODUCT_Product_SKUSaleInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT_Product_SKUSaleInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds three long prices of a SKU: price, dailyPrice and groupBuyPrice. The same type serves per
 * SKU and as the min and max ends of Api_PRODUCT_SPUPriceInfo.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Prices of a SKU.
 */
public class Api_PRODUCT_SKUPriceInfo implements JsonSerializable {

    public long price;
    public long dailyPrice;
    public long groupBuyPrice;

    public static Api_PRODUCT_SKUPriceInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT_SKUPriceInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Marks a product with a single type string. Lists of these appear as indicatorList in both
 * Api_PRODUCT_ProductInfo and Api_PRODUCT_StockPrice3.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A marker on a product, named by its type.
 */
public class Api_PRODUCT_Indicator implements JsonSerializable {

    public String type;

    public static Api_PRODUCT_Indicator deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT_Indicator.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

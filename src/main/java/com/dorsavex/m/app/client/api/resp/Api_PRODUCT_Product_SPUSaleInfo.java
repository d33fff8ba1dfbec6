/*
 * Carries product-level sale settings: the canAddCart flag and an int minimumSellUnits.
 * Api_PRODUCT_Product holds it as saleInfo.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Sale settings of a product.
 */
public class Api_PRODUCT_Product_SPUSaleInfo implements JsonSerializable {

    public boolean canAddCart;
    public int minimumSellUnits;

    public static Api_PRODUCT_Product_SPUSaleInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT_Product_SPUSaleInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

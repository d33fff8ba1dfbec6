/*
 * Moves a sku's four price amounts between JSON and Java, through ApiJson.read in deserialize and
 * ApiJson.write in serialize.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Prices of one sku in cents: shown and underlined price, presale deposit and total.
 */
public class Api_NodePRODUCT_Skus_SkuPriceInfo implements JsonSerializable {

    /**
     * Each amount is a Java int in cents, so the largest it can hold is 2147483647 cents. A new
     * instance starts every amount at 0.
     */
    public int showPrice;
    public int underlinedPrice;
    public int depositAmount;
    public int totalAmount;

    public static Api_NodePRODUCT_Skus_SkuPriceInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_Skus_SkuPriceInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds a product's overall and daily price bounds as longs and a guidance price kept as text,
 * converted with ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Price range of a product in cents, with the daily price range and the guidance price text.
 */
public class Api_NodePRODUCT_PriceInfo implements JsonSerializable {

    /**
     * For example, minPrice 9900 and maxPrice 12900 describe a range of 99.00 to 129.00, while
     * equal values describe a single price.
     */
    public long minPrice;
    public long maxPrice;
    public long minDailyPrice;
    public long maxDailyPrice;
    /**
     * guidancePrice is text rather than a long, so it cannot be compared with the bounds above
     * without parsing.
     */
    public String guidancePrice;

    public static Api_NodePRODUCT_PriceInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_PriceInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

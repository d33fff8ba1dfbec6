/*
 * Carries a lot's ids, lot number, prices, reserve flag, markup and commission, converted to and
 * from a Gson JsonObject by ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Basic facts of a lot: ids, number and prices in cents.
 */
public class Api_NodeAUCTIONCLIENT_LotBasicInfo implements JsonSerializable {

    public int amActivityId;
    public int spuId;
    public int skuId;
    public int lotNo;
    /**
     * The prices are ints, so they hold no fractions and can't be null, and a 0 cannot be told
     * apart from an unset value.
     */
    public int marketPrice;
    public int startingPrice;
    public int currentPrice;
    public String pricePrefix;
    public int relShowPrice;
    public boolean hasReservePrice;
    public int markupAmount;
    /**
     * A double, unlike the int amounts, so it can hold a fraction.
     */
    public double commissionRatio;
    public String freightDesc;

    public static Api_NodeAUCTIONCLIENT_LotBasicInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_LotBasicInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

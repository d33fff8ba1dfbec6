/*
 * A coupon given with a product: the off amount as a number and a text description;
 * GiftInformation lists these.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A coupon given with a product: amount in cents and its description.
 */
public class Api_NodePRODUCT_CouponGift implements JsonSerializable {

    /**
     * With amounts in cents, 1500 here stands for 15.00; as a long it holds totals far beyond the
     * int range.
     */
    public long offAmount;
    public String amountDesc;

    public static Api_NodePRODUCT_CouponGift deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_CouponGift.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

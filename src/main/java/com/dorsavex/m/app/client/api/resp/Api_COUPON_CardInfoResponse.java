/*
 * Coupon card that deserialize reads into a code and name, a mode string, one int amount, several
 * description strings, a list of mark strings and a url.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A coupon card: amount (cents, or tenths for discount coupons), descriptions, marks and links.
 */
public class Api_COUPON_CardInfoResponse implements JsonSerializable {

    public String cardCode;
    public String cardName;
    /**
     * Kept as a string; this class does not interpret it or relate it to cardAmount.
     */
    public String referentialMode;
    public int cardAmount;
    public String amountDesc;
    public String additionalDescription;
    public String description;
    public String timeDesc;
    public String useTimeRemindDesc;
    /**
     * Null on a new instance; check it before iterating.
     */
    public List<String> cardMarkList;
    public String url;

    public static Api_COUPON_CardInfoResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_COUPON_CardInfoResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

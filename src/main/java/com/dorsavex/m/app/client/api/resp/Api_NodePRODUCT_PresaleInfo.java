/*
 * Holds a presale's activity id and amount bounds as longs, converted with ApiJson; nothing here
 * checks that each minimum is at most its maximum.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Presale of a product: its activity and the deposit, tail and total amount ranges in cents.
 */
public class Api_NodePRODUCT_PresaleInfo implements JsonSerializable {

    public int activityId;
    /**
     * Amounts are longs in cents, so a value of 1999 means 19.99; divide by 100 only when showing
     * it.
     */
    public long minDepositAmount;
    public long maxDepositAmount;
    public long minTailAmount;
    public long minTotalAmount;
    public long maxTotalAmount;

    public static Api_NodePRODUCT_PresaleInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_PresaleInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds the ladder deposit of an activity, with amounts in cents and a quota description,
 * converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Ladder deposit of an auction activity (amounts in cents) and its bid quota description.
 */
public class Api_NodeAUCTIONCLIENT_LadderPayDepositInfo implements JsonSerializable {

    public int depositFactor;
    /**
     * Cents in an int; for example, 500000 stands for 5,000.00.
     */
    public int maxDeposit;
    /**
     * Same unit as maxDeposit, so the two can be compared directly in cents.
     */
    public int userPaidDeposit;
    public String bidPriceQuotaDesc;

    public static Api_NodeAUCTIONCLIENT_LadderPayDepositInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_LadderPayDepositInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

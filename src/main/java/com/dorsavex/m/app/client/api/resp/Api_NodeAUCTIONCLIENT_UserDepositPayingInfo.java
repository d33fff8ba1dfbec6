/*
 * Carries a user's deposit for one activity: the deposit product ids, base and user deposit
 * amounts, multiple, paying state, bidding number, the canBid flag with its forbidReason, and the
 * count of unpaid lot orders.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The user's deposit in a live auction and whether the user may bid.
 */
public class Api_NodeAUCTIONCLIENT_UserDepositPayingInfo implements JsonSerializable {

    public int amActivityId;
    public int depositSpuId;
    public int depositSkuId;
    public int baseDeposit;
    public int userDeposit;
    public int depositMultiple;
    public String payingState;
    public String biddingNumber;
    public String forbidReason;
    /**
     * canBid and forbidReason are separate fields, and nothing in this class makes them agree.
     */
    public boolean canBid;
    public int unPaidLotOrderCount;

    public static Api_NodeAUCTIONCLIENT_UserDepositPayingInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_UserDepositPayingInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

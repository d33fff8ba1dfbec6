/*
 * Holds the user's deposit state in one activity, including an optional nested ladder deposit,
 * converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The user's deposit state in an auction activity: bidding number, deposit type and quota.
 */
public class Api_NodeAUCTIONCLIENT_DepositPayingInfoV2 implements JsonSerializable {

    /**
     * An int here, while the bid record type keeps biddingNumber as a String.
     */
    public int biddingNumber;
    public int unPaidLotOrderCount;
    public String auctionDepositType;
    /**
     * canPayDeposit and isLimitedBidPriceQuota are primitive booleans that read false when unset.
     */
    public boolean canPayDeposit;
    public boolean isLimitedBidPriceQuota;
    /**
     * Nested amounts in cents; this field may be null when no ladder deposit applies.
     */
    public Api_NodeAUCTIONCLIENT_LadderPayDepositInfo ladderPayDepositInfo;

    public static Api_NodeAUCTIONCLIENT_DepositPayingInfoV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_DepositPayingInfoV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

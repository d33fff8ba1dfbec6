/*
 * Reply naming the user's bidding number for one auction activity, mapped through ApiJson. It also
 * holds the deposit type, the deposit order amount, an isMaxDeposit flag, the maximum deposit, and
 * the quota for raising bids.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The user's bidding number for an auction and the deposit behind it (amounts in cents).
 */
public class Api_AUCTIONCLIENT_BiddingNumberResp implements JsonSerializable {

    public String biddingNumber;
    public int amActivityId;
    public String auctionDepositType;
    /**
     * In cents, as the class note says, so 50000 stands for 500.00.
     */
    public int depositOrderAmount;
    public boolean isMaxDeposit;
    public int maxDeposit;
    public int increaseBidPriceQuota;

    public static Api_AUCTIONCLIENT_BiddingNumberResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_BiddingNumberResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

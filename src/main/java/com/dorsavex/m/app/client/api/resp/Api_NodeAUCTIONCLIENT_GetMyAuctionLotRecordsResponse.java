/*
 * Splits the user's lots into three lists and adds a count of unpaid lots, converted through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The user's auction lots, split into bidding, finished and unsuccessful records.
 */
public class Api_NodeAUCTIONCLIENT_GetMyAuctionLotRecordsResponse implements JsonSerializable {

    /**
     * biddingList and unSuccessfulBid share one record type, while finishedList uses the purchased
     * record type.
     */
    public Api_NodeAUCTIONCLIENT_JoinedAuctionRecords biddingList;
    public Api_NodeAUCTIONCLIENT_PurchasedLotRecords finishedList;
    public Api_NodeAUCTIONCLIENT_JoinedAuctionRecords unSuccessfulBid;
    /**
     * Primitive int, reading 0 when unset.
     */
    public int notPaidLotCount;

    public static Api_NodeAUCTIONCLIENT_GetMyAuctionLotRecordsResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_GetMyAuctionLotRecordsResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

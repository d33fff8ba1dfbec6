/*
 * Reply for a page of lot records. deserialize turns the server's JsonObject into this object,
 * whose list holds AuctionLotRecord entries and whose two ints hold counts.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One page of the user's auction lot records with the bidding and unpaid counts.
 */
public class Api_AUCTIONCLIENT_MyAuctionLotResponse implements JsonSerializable {

    /**
     * A reference field, so it is null rather than empty on a new instance; check it before
     * iterating.
     */
    public List<Api_AUCTIONCLIENT_AuctionLotRecord> auctionLotRecords;
    public int biddingLotCount;
    public int notPaidLotCount;

    public static Api_AUCTIONCLIENT_MyAuctionLotResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_MyAuctionLotResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

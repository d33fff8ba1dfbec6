/*
 * Holds the user's auction summary as public fields that are read from a JsonObject by deserialize
 * and written back by serialize; the class has no other behavior.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The user's auction account summary: bidding number, unpaid lots, notices and entry links.
 */
public class Api_AUCTIONCLIENT_MyAuctionBriefInfo implements JsonSerializable {

    public String biddingNumber;
    /**
     * A plain int count, so a new instance starts at 0 until it is set.
     */
    public int unPaidLotOrderCount;
    public String noticeTip;
    public String myAccountUrl;
    public String myAuctionUrl;
    /**
     * A Java boolean, so it reads false on a new instance unless it is assigned.
     */
    public boolean unLimitedBidPriceQuota;

    public static Api_AUCTIONCLIENT_MyAuctionBriefInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_MyAuctionBriefInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds an auction's status string and two int prices, and converts them to and from JSON through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Auction state of a live room product with its starting and current price in cents.
 */
public class Api_NodeSOCIAL_LiveVideoProductInfo_AuctionInfo implements JsonSerializable {

    public String auctionStatus;
    public int startingPrice;
    /**
     * Separate from startingPrice; this class checks no order between the two.
     */
    public int currentPrice;

    public static Api_NodeSOCIAL_LiveVideoProductInfo_AuctionInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_LiveVideoProductInfo_AuctionInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

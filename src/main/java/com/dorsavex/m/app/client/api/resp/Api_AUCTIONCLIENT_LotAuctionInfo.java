/*
 * Three int counters for the current user on one lot, read and written through ApiJson: the
 * maximum markup multiple, the remaining additional bids, and how many bids the remaining quota
 * still allows.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Bidding limits of a lot for the current user, counted in markups (hands).
 */
public class Api_AUCTIONCLIENT_LotAuctionInfo implements JsonSerializable {

    /**
     * Counted in markups, not money; a fresh instance holds 0.
     */
    public int maxMarkupMultiple;
    public int remainingAdditionalTimes;
    public int remainQuotaCanBidTimes;

    public static Api_AUCTIONCLIENT_LotAuctionInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_LotAuctionInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

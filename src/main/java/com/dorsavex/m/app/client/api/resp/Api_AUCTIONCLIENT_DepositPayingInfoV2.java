/*
 * Pairs the deposit type string of an auction activity with an isLimitedBidPriceQuota flag, both
 * read and written through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * How the deposit of an auction activity is paid and whether it limits the bid quota.
 */
public class Api_AUCTIONCLIENT_DepositPayingInfoV2 implements JsonSerializable {

    public String auctionDepositType;
    /**
     * A primitive, so a fresh instance reports false and has no null state.
     */
    public boolean isLimitedBidPriceQuota;

    public static Api_AUCTIONCLIENT_DepositPayingInfoV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_DepositPayingInfoV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

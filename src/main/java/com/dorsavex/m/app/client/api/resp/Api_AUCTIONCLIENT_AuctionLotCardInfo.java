/*
 * Wraps one Api_AUCTIONCLIENT_LotAuctionBriefInfo as lotAuctionInfo, read and written through
 * ApiJson. Each Api_AUCTIONCLIENT_AuctionLotRecord holds one of these cards.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Card shown for a lot in the user's auction records.
 */
public class Api_AUCTIONCLIENT_AuctionLotCardInfo implements JsonSerializable {

    public Api_AUCTIONCLIENT_LotAuctionBriefInfo lotAuctionInfo;

    public static Api_AUCTIONCLIENT_AuctionLotCardInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_AuctionLotCardInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

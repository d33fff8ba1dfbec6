/*
 * Holds what a recommended lot card shows: thumbnail url, name, bid count, pv, auction state
 * string, current and starting price, and the activity, spu and sku ids that identify the lot; the
 * cards are listed by Api_NodeAuctionSimAuctionSpuRecResp and converted via ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Card of a recommended lot: image, name, state and prices in cents.
 */
public class Api_NodeAUCTIONSPUSEARCH_AuctionSpuCardInfo implements JsonSerializable {

    public String thumbnailUrl;
    public String productName;
    public int bidCount;
    public int pv;
    public String auctionState;
    public int currentPrice;
    public int startingPrice;
    public int activityId;
    public int spuId;
    public int skuId;

    public static Api_NodeAUCTIONSPUSEARCH_AuctionSpuCardInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONSPUSEARCH_AuctionSpuCardInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

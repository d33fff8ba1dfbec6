/*
 * Records one lot the user has bid on. It carries ids, the full lot state, the user's standing and
 * text fields, converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One lot the user has bid on, with the user's standing in it.
 */
public class Api_NodeAUCTIONCLIENT_JoinedAuctionRecord implements JsonSerializable {

    public int amActivityId;
    public int spuId;
    public int skuId;
    /**
     * Full lot state nested inside, so each record carries prices, times and images of its lot.
     */
    public Api_NodeAUCTIONCLIENT_LotAuctionInfo lotAuctionInfo;
    public String desc;
    public String productSpm;
    public String auctionState;
    /**
     * Primitive boolean that reads false when unset; no separate null state exists.
     */
    public boolean ahead;
    public String remark;
    public String auctionWay;

    public static Api_NodeAUCTIONCLIENT_JoinedAuctionRecord deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_JoinedAuctionRecord.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

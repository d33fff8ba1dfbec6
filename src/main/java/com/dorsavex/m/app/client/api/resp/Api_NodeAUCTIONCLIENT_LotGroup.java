/*
 * Groups lots under an Api_NodeAUCTIONCLIENT_LotGroupHeaderTitle together with the group's
 * activity state and a bidding-delay flag; it is reached from
 * Api_NodeAUCTIONCLIENT_LotGroupMapping.groupBasicInfo and goes to and from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A group of lots shown under one header.
 */
public class Api_NodeAUCTIONCLIENT_LotGroup implements JsonSerializable {

    public Api_NodeAUCTIONCLIENT_LotGroupHeaderTitle headerTitle;
    /**
     * No sorting or filtering of the lots is done in this class.
     */
    public List<Api_NodeAUCTIONCLIENT_LotAuctionInfo> lotAuctionInfoList;
    public String activityState;
    public boolean isBiddingDelay;

    public static Api_NodeAUCTIONCLIENT_LotGroup deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_LotGroup.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds the auction state of several lots answered in one batch request, as a list converted
 * through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Auction state of several lots, asked for together.
 */
public class Api_NodeAUCTIONCLIENT_BatGetLotAuctionInfoResp implements JsonSerializable {

    /**
     * Each element is a complete lot state of the same type used by the live auction and joined
     * record responses.
     */
    public List<Api_NodeAUCTIONCLIENT_LotAuctionInfo> lotAuctionInfoList;

    public static Api_NodeAUCTIONCLIENT_BatGetLotAuctionInfoResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_BatGetLotAuctionInfoResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

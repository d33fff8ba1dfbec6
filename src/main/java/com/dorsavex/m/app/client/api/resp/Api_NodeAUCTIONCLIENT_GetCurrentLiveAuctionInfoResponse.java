/*
 * Describes the lot currently auctioned in a live room. It bundles the running activity, the lot
 * state, the room, the user's chat account, the user's deposit state and one page of bids, each as
 * a nested type converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * State of the lot currently auctioned in a live room, with the room, the user and the bid records.
 */
public class Api_NodeAUCTIONCLIENT_GetCurrentLiveAuctionInfoResponse implements JsonSerializable {

    public Api_NodeAUCTIONCLIENT_LiveAuctionActivityInfo liveAuctionActivityInfo;
    /**
     * Full lot state, the same type the batch response lists.
     */
    public Api_NodeAUCTIONCLIENT_LotAuctionInfo lotAuctionInfo;
    public Api_NodeAUCTIONCLIENT_LiveRoomInfo liveRoomInfo;
    /**
     * Holds the chat account fields userId, imUid and imSig for this user.
     */
    public Api_NodeAUCTIONCLIENT_ImUserInfo imUserInfo;
    public Api_NodeAUCTIONCLIENT_UserDepositPayingInfo userDepositPayingInfo;
    /**
     * One page of bids with the total count, so the list can be shorter than count.
     */
    public Api_NodeAUCTIONCLIENT_BidRecordResp auctionBidRecords;

    public static Api_NodeAUCTIONCLIENT_GetCurrentLiveAuctionInfoResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_GetCurrentLiveAuctionInfoResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

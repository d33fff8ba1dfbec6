/*
 * Requests the lot currently live in one auction activity. The activity id is the only parameter,
 * and the reply is read into the live auction response.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_GetCurrentLiveAuctionInfoResponse;

/**
 * Fetches the lot now live in an auction activity with its bid records.
 */
public class Node_auctionClient_GetCurrentLiveAuctionInfo extends ApiCall<Api_NodeAUCTIONCLIENT_GetCurrentLiveAuctionInfoResponse> {

    public Node_auctionClient_GetCurrentLiveAuctionInfo(int amActivityId) {
        super("node_auctionClient.getCurrentLiveAuctionInfo", 0);
        setOrigin("node");
        // The key here is amActivityId, not the activityId that the other auction requests use.
        params.put("amActivityId", String.valueOf(amActivityId));
    }

    @Override
    protected Api_NodeAUCTIONCLIENT_GetCurrentLiveAuctionInfoResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeAUCTIONCLIENT_GetCurrentLiveAuctionInfoResponse::deserialize);
    }
}

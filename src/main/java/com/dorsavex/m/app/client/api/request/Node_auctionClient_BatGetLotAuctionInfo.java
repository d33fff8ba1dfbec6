/*
 * Requests the auction state of several lots in one call. The activity id and the lot ids are both
 * fixed at construction, and the reply is read into the batch lot response type.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_BatGetLotAuctionInfoResp;

/**
 * Fetches the auction state of several lots of an activity.
 */
public class Node_auctionClient_BatGetLotAuctionInfo extends ApiCall<Api_NodeAUCTIONCLIENT_BatGetLotAuctionInfoResp> {

    public Node_auctionClient_BatGetLotAuctionInfo(int activityId, int[] lotIds) {
        super("node_auctionClient.batGetLotAuctionInfo", 0);
        setOrigin("node");
        params.put("activityId", String.valueOf(activityId));
        // Gson writes the array as JSON text, so {101, 102} becomes "[101,102]". A null array
        // becomes the text "null".
        params.put("lotIds", new Gson().toJson(lotIds));
    }

    @Override
    protected Api_NodeAUCTIONCLIENT_BatGetLotAuctionInfoResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeAUCTIONCLIENT_BatGetLotAuctionInfoResp::deserialize);
    }
}

/*
 * Requests the auction channel page with no required parameters. The only input is an optional
 * tag, and the reply is read into the channel response type.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_GetAuctionChannelResp;

/**
 * Fetches the auction channel page.
 */
public class Node_auctionClient_GetAuctionChannel extends ApiCall<Api_NodeAUCTIONCLIENT_GetAuctionChannelResp> {

    public Node_auctionClient_GetAuctionChannel() {
        super("node_auctionClient.getAuctionChannel", 0);
        setOrigin("node");
    }

    public void setAuctionTag(String auctionTag) {
        // Null is ignored. A non-null tag is sent exactly as given, with no change made here.
        if (auctionTag != null) {
            params.put("auctionTag", auctionTag);
        }
    }

    @Override
    protected Api_NodeAUCTIONCLIENT_GetAuctionChannelResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeAUCTIONCLIENT_GetAuctionChannelResp::deserialize);
    }
}

/*
 * Requests the bidding state of one lot, named by activity, spu and sku ids fixed at construction,
 * and reads the reply into the SKU state type.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_AuctionSkuState;

/**
 * Fetches the bidding state of an auction lot.
 */
public class Node_auctionClient_QueryAuctionSkuState extends ApiCall<Api_NodeAUCTIONCLIENT_AuctionSkuState> {

    public Node_auctionClient_QueryAuctionSkuState(int activityId, int spuId, int skuId) {
        super("node_auctionClient.queryAuctionSkuState", 0);
        setOrigin("node");
        // All three ids go out as decimal text and are not checked, so zero is sent as "0".
        params.put("activityId", String.valueOf(activityId));
        params.put("spuId", String.valueOf(spuId));
        params.put("skuId", String.valueOf(skuId));
    }

    @Override
    protected Api_NodeAUCTIONCLIENT_AuctionSkuState getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeAUCTIONCLIENT_AuctionSkuState::deserialize);
    }
}

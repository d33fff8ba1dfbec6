/*
 * Requests the detail of one auction lot, named by activity, lot and SKU ids that are all fixed at
 * construction, and reads the reply into the V3 detail response.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeAuctionDetailRespV3;

/**
 * Fetches the detail page of an auction lot.
 */
public class Node_auctionClient_GetAuctionDetailV3 extends ApiCall<Api_NodeAuctionDetailRespV3> {

    public Node_auctionClient_GetAuctionDetailV3(int activityId, int lotId, int skuId) {
        super("node_auctionClient.getAuctionDetailV3", 0);
        setOrigin("node");
        // Each id goes out as decimal text. Zero or negative values are sent without any check.
        params.put("activityId", String.valueOf(activityId));
        params.put("lotId", String.valueOf(lotId));
        params.put("skuId", String.valueOf(skuId));
    }

    @Override
    protected Api_NodeAuctionDetailRespV3 getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeAuctionDetailRespV3::deserialize);
    }
}

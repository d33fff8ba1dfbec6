/*
 * Requests auction lots similar to one product, given only its spu id, and reads the reply into
 * the similar-lot recommendation response.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeAuctionSimAuctionSpuRecResp;

/**
 * Fetches auction lots similar to a product.
 */
public class Node_auctionClient_GetSimAuctionSpuRec extends ApiCall<Api_NodeAuctionSimAuctionSpuRecResp> {

    public Node_auctionClient_GetSimAuctionSpuRec(int spuId) {
        super("node_auctionClient.getSimAuctionSpuRec", 0);
        setOrigin("node");
        // The id is sent as decimal text, and any int, including zero, is passed through.
        params.put("spuId", String.valueOf(spuId));
    }

    @Override
    protected Api_NodeAuctionSimAuctionSpuRecResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeAuctionSimAuctionSpuRecResp::deserialize);
    }
}

/*
 * Builds a call that needs a user token and names the lot by activity id and SKU id, both sent as
 * decimal text. The answer is read as a boolean response.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;

/**
 * Cancels the user's proxy bid on an auction lot.
 */
public class AuctionClient_CancelProxyBidForLot extends ApiCall<Api_BoolResp> {

    public AuctionClient_CancelProxyBidForLot(int amActivityId, int skuId) {
        super("auctionClient.cancelProxyBidForLot", 1);
        setOrigin("api-gateway");
        params.put("amActivityId", String.valueOf(amActivityId));
        params.put("skuId", String.valueOf(skuId));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

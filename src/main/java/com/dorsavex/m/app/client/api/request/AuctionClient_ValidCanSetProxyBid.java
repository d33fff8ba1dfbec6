/*
 * Builds the auctionClient.validCanSetProxyBid call for a lot named by activity id and SKU id, and
 * reads the reply as a ValidSetProxyBidResult.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_ValidSetProxyBidResult;

/**
 * Checks whether the user may set a proxy bid on an auction lot.
 */
public class AuctionClient_ValidCanSetProxyBid extends ApiCall<Api_AUCTIONCLIENT_ValidSetProxyBidResult> {

    public AuctionClient_ValidCanSetProxyBid(int amActivityId, int skuId) {
        super("auctionClient.validCanSetProxyBid", 1);
        setOrigin("api-gateway");
        // Both ids are required by the constructor and are sent as decimal text, e.g. 8 and 31
        // become "8" and "31".
        params.put("amActivityId", String.valueOf(amActivityId));
        params.put("skuId", String.valueOf(skuId));
    }

    @Override
    protected Api_AUCTIONCLIENT_ValidSetProxyBidResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_AUCTIONCLIENT_ValidSetProxyBidResult::deserialize);
    }
}

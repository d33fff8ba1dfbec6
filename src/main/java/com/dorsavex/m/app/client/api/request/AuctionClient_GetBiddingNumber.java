/*
 * Builds the auctionClient.getBiddingNumber call, with an optional source string, and reads the
 * reply as a BiddingNumberResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_BiddingNumberResp;

/**
 * Fetches the user's bidding number.
 */
public class AuctionClient_GetBiddingNumber extends ApiCall<Api_AUCTIONCLIENT_BiddingNumberResp> {

    public AuctionClient_GetBiddingNumber(String source) {
        super("auctionClient.getBiddingNumber", 1);
        setOrigin("api-gateway");
        // A null source leaves the parameter out altogether instead of sending an empty or "null"
        // value.
        if (source != null) {
            params.put("source", source);
        }
    }

    @Override
    protected Api_AUCTIONCLIENT_BiddingNumberResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_AUCTIONCLIENT_BiddingNumberResp::deserialize);
    }
}

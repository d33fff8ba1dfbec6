/*
 * Builds a bid call that needs a user token, with the bid request sent as JSON text. setPlatform
 * may add a platform parameter before the call is sent, and the answer is read as a boolean
 * response.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_BidRequest;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;

/**
 * Places the user's bid on an auction lot.
 */
public class AuctionClient_BidForSku extends ApiCall<Api_BoolResp> {

    public AuctionClient_BidForSku(Api_AUCTIONCLIENT_BidRequest request) {
        super("auctionClient.bidForSku", 1);
        setOrigin("api-gateway");
        try {
            params.put("request", request.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    public void setPlatform(String platform) {
        // A null platform leaves any earlier value in place rather than removing it; a second
        // non-null call replaces the first.
        if (platform != null) {
            params.put("platform", platform);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

/*
 * Builds the auctionClient.setProxyBidForLot call from a SetProxyBidReq and reads the reply as a
 * SetProxyBidResult.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_SetProxyBidReq;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_SetProxyBidResult;

/**
 * Sets the user's proxy bid on an auction lot.
 */
public class AuctionClient_SetProxyBidForLot extends ApiCall<Api_AUCTIONCLIENT_SetProxyBidResult> {

    public AuctionClient_SetProxyBidForLot(Api_AUCTIONCLIENT_SetProxyBidReq request) {
        super("auctionClient.setProxyBidForLot", 1);
        setOrigin("api-gateway");
        try {
            // The bid request is sent as one JSON string under "request", captured at
            // construction. A null request or a serialization failure is wrapped in a
            // LocalException with SERIALIZE_ERROR.
            params.put("request", request.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_AUCTIONCLIENT_SetProxyBidResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_AUCTIONCLIENT_SetProxyBidResult::deserialize);
    }
}

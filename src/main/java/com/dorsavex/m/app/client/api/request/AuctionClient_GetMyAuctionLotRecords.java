/*
 * Builds the auctionClient.getMyAuctionLotRecords call from a MyAuctionLotReq and reads the reply
 * as a MyAuctionLotResponse.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_MyAuctionLotReq;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_MyAuctionLotResponse;

/**
 * Fetches one page of the user's auction lot records.
 */
public class AuctionClient_GetMyAuctionLotRecords extends ApiCall<Api_AUCTIONCLIENT_MyAuctionLotResponse> {

    public AuctionClient_GetMyAuctionLotRecords(Api_AUCTIONCLIENT_MyAuctionLotReq request) {
        super("auctionClient.getMyAuctionLotRecords", 1);
        setOrigin("api-gateway");
        try {
            // The request object is turned into JSON text once, at construction. Serialization
            // errors and a null request become a LocalException with SERIALIZE_ERROR, so no call
            // object is returned in that case.
            params.put("request", request.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_AUCTIONCLIENT_MyAuctionLotResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_AUCTIONCLIENT_MyAuctionLotResponse::deserialize);
    }
}

/*
 * Builds the auctionClient.createDepositOrder call from a request object and reads the reply as a
 * CreateDepositOrderResponse. The constructor stores the serialized request as a single string
 * parameter, and getResult later turns the reply JSON into the typed result.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_CreateDepositOrderRequest;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_CreateDepositOrderResponse;

/**
 * Creates the user's deposit order for an auction.
 */
public class AuctionClient_CreateDepositOrder extends ApiCall<Api_AUCTIONCLIENT_CreateDepositOrderResponse> {

    public AuctionClient_CreateDepositOrder(Api_AUCTIONCLIENT_CreateDepositOrderRequest request) {
        super("auctionClient.createDepositOrder", 1);
        setOrigin("api-gateway");
        try {
            // The request is serialized once, here, so later changes to the object are not sent. A
            // null request throws inside the try and is wrapped like any other serialization
            // failure.
            params.put("request", request.serialize().toString());
        } catch (Exception e) {
            // Because the constructor throws, a failed serialization never leaves behind a
            // half-built call.
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_AUCTIONCLIENT_CreateDepositOrderResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_AUCTIONCLIENT_CreateDepositOrderResponse::deserialize);
    }
}

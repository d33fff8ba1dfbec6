/*
 * Builds a call that needs a user token (security type 1) and sends the whole request object as
 * one JSON-text parameter named request. The answer is read through the response class's
 * deserialize.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_AddOrCancelNotifyResp;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_NotifySettingRequest;

/**
 * Adds or cancels the user's reminder for an auction lot.
 */
public class AuctionClient_AddOrCancelNotify extends ApiCall<Api_AUCTIONCLIENT_AddOrCancelNotifyResp> {

    public AuctionClient_AddOrCancelNotify(Api_AUCTIONCLIENT_NotifySettingRequest request) {
        super("auctionClient.addOrCancelNotify", 1);
        setOrigin("api-gateway");
        // If serializing fails, or request is null, the constructor throws LocalException with
        // SERIALIZE_ERROR and wraps the cause.
        try {
            params.put("request", request.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_AUCTIONCLIENT_AddOrCancelNotifyResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_AUCTIONCLIENT_AddOrCancelNotifyResp::deserialize);
    }
}

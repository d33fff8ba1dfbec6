/*
 * Sends the refund request to the api-gateway origin as a single JSON-text parameter. Security
 * type 1 means the user token must go along, and the answer is read through
 * Api_AUCTIONCLIENT_RefundDepositResp's deserialize.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_RefundDepositReq;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_RefundDepositResp;

/**
 * Applies for a refund of the user's auction deposit.
 */
public class AuctionClient_ApplyRefundDeposit extends ApiCall<Api_AUCTIONCLIENT_RefundDepositResp> {

    public AuctionClient_ApplyRefundDeposit(Api_AUCTIONCLIENT_RefundDepositReq request) {
        super("auctionClient.applyRefundDeposit", 1);
        setOrigin("api-gateway");
        // A null request also ends here: its NullPointerException is caught and rethrown as
        // LocalException.
        try {
            params.put("request", request.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_AUCTIONCLIENT_RefundDepositResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_AUCTIONCLIENT_RefundDepositResp::deserialize);
    }
}

/*
 * Builds the auctionClient.validateRefundDeposit call for one refund amount. It reads the reply as
 * the same ValidateDepositResponse type used by validateDepositAmount.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_ValidateDepositResponse;

/**
 * Checks a deposit amount the user asks to have refunded.
 */
public class AuctionClient_ValidateRefundDeposit extends ApiCall<Api_AUCTIONCLIENT_ValidateDepositResponse> {

    public AuctionClient_ValidateRefundDeposit(int refundDeposit) {
        super("auctionClient.validateRefundDeposit", 1);
        setOrigin("api-gateway");
        // The amount is the only parameter, sent as decimal text under "refundDeposit".
        params.put("refundDeposit", String.valueOf(refundDeposit));
    }

    @Override
    protected Api_AUCTIONCLIENT_ValidateDepositResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_AUCTIONCLIENT_ValidateDepositResponse::deserialize);
    }
}

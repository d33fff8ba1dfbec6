/*
 * Builds the auctionClient.validateDepositAmount call for a required deposit amount, with optional
 * activity and SKU ids, and reads the reply as a ValidateDepositResponse.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_ValidateDepositResponse;

/**
 * Checks a deposit amount the user is about to pay.
 */
public class AuctionClient_ValidateDepositAmount extends ApiCall<Api_AUCTIONCLIENT_ValidateDepositResponse> {

    /**
     * Both fields stay 0 until set. Unset ids are omitted from params rather than sent as 0.
     */
    private int amActivityId;
    private int skuId;

    public AuctionClient_ValidateDepositAmount(int depositAmount) {
        super("auctionClient.validateDepositAmount", 1);
        setOrigin("api-gateway");
        // The amount is required and is always sent, as decimal text. A value of 0 becomes "0" and
        // is passed on unchecked.
        params.put("depositAmount", String.valueOf(depositAmount));
    }

    public int getAmActivityId() {
        return amActivityId;
    }

    public void setAmActivityId(int amActivityId) {
        this.amActivityId = amActivityId;
        // Writes the field and the amActivityId parameter together, so the getter always reflects
        // what is in params.
        params.put("amActivityId", String.valueOf(amActivityId));
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
        params.put("skuId", String.valueOf(skuId));
    }

    @Override
    protected Api_AUCTIONCLIENT_ValidateDepositResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_AUCTIONCLIENT_ValidateDepositResponse::deserialize);
    }
}

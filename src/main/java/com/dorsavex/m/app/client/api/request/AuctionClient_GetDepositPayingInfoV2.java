/*
 * Builds the auctionClient.getDepositPayingInfoV2 call for one activity id and reads the reply as
 * a DepositPayingInfoV2.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_DepositPayingInfoV2;

/**
 * Fetches what the user still has to pay as deposit for an auction activity.
 */
public class AuctionClient_GetDepositPayingInfoV2 extends ApiCall<Api_AUCTIONCLIENT_DepositPayingInfoV2> {

    public AuctionClient_GetDepositPayingInfoV2(int activityId) {
        super("auctionClient.getDepositPayingInfoV2", 1);
        setOrigin("api-gateway");
        // The key here is "activityId", not the "amActivityId" used by some other auction calls.
        // The value is plain decimal text, e.g. 57 becomes "57".
        params.put("activityId", String.valueOf(activityId));
    }

    @Override
    protected Api_AUCTIONCLIENT_DepositPayingInfoV2 getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_AUCTIONCLIENT_DepositPayingInfoV2::deserialize);
    }
}

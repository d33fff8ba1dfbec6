/*
 * Builds the auctionClient.hideContactYitInfo call for one activity id and reads the reply as a
 * BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;

/**
 * Hides the customer-service contact prompt of an auction activity for the user.
 */
public class AuctionClient_HideContactYitInfo extends ApiCall<Api_BoolResp> {

    public AuctionClient_HideContactYitInfo(int activityId) {
        super("auctionClient.hideContactYitInfo", 1);
        setOrigin("api-gateway");
        // The id is sent as decimal text under "activityId", with no range check.
        params.put("activityId", String.valueOf(activityId));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

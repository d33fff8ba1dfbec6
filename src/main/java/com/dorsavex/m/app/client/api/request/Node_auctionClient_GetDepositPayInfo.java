/*
 * Requests the deposit payment details of one auction activity, whose id is the only parameter,
 * and reads the reply into the deposit pay info type.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_DepositPayInfoResp;

/**
 * Fetches the deposit button of an auction venue.
 */
public class Node_auctionClient_GetDepositPayInfo extends ApiCall<Api_NodeAUCTIONCLIENT_DepositPayInfoResp> {

    public Node_auctionClient_GetDepositPayInfo(int activityId) {
        super("node_auctionClient.getDepositPayInfo", 0);
        setOrigin("node");
        // The id goes out as decimal text, e.g. 7 becomes "7".
        params.put("activityId", String.valueOf(activityId));
    }

    @Override
    protected Api_NodeAUCTIONCLIENT_DepositPayInfoResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeAUCTIONCLIENT_DepositPayInfoResp::deserialize);
    }
}

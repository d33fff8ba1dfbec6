/*
 * Builds the auctionClient.getAuctionActivityDetailInfo call for one activity id and reads the
 * reply as an AuctionActivityDetailInfo.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_AuctionActivityDetailInfo;

/**
 * Fetches the details of an auction activity.
 */
public class AuctionClient_GetAuctionActivityDetailInfo extends ApiCall<Api_AUCTIONCLIENT_AuctionActivityDetailInfo> {

    public AuctionClient_GetAuctionActivityDetailInfo(int amActivityId) {
        super("auctionClient.getAuctionActivityDetailInfo", 0);
        setOrigin("api-gateway");
        // The id is sent as decimal text, so 1203 becomes "1203". Zero and negative values pass
        // through unchecked.
        params.put("amActivityId", String.valueOf(amActivityId));
    }

    @Override
    protected Api_AUCTIONCLIENT_AuctionActivityDetailInfo getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_AUCTIONCLIENT_AuctionActivityDetailInfo::deserialize);
    }
}

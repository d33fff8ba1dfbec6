/*
 * Builds the auctionClient.getMyAuctionAccount call, which needs no arguments, and reads the reply
 * as a MyAuctionBriefInfo. Activity id and SKU id are optional and can be set independently,
 * either one or both.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_MyAuctionBriefInfo;

/**
 * Fetches the user's auction account summary.
 */
public class AuctionClient_GetMyAuctionAccount extends ApiCall<Api_AUCTIONCLIENT_MyAuctionBriefInfo> {

    /**
     * Both fields start at 0 and change only through their setters. A getter returning 0 can
     * therefore mean never set.
     */
    private int activityId;
    private int skuId;

    public AuctionClient_GetMyAuctionAccount() {
        super("auctionClient.getMyAuctionAccount", 1);
        setOrigin("api-gateway");
    }

    public int getActivityId() {
        return activityId;
    }

    /**
     * Adds activityId to params only when called, so the constructor alone sends no activity
     * filter.
     */
    public void setActivityId(int activityId) {
        this.activityId = activityId;
        params.put("activityId", String.valueOf(activityId));
    }

    public int getSkuId() {
        return skuId;
    }

    /**
     * Same pattern as setActivityId: the field and the skuId parameter are updated together.
     */
    public void setSkuId(int skuId) {
        this.skuId = skuId;
        params.put("skuId", String.valueOf(skuId));
    }

    @Override
    protected Api_AUCTIONCLIENT_MyAuctionBriefInfo getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_AUCTIONCLIENT_MyAuctionBriefInfo::deserialize);
    }
}

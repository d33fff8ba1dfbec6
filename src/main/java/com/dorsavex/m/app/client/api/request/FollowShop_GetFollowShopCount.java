package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NumberResp;

/**
 * Counts the shops the user follows.
 */
public class FollowShop_GetFollowShopCount extends ApiCall<Api_NumberResp> {

    public FollowShop_GetFollowShopCount() {
        super("followShop.getFollowShopCount", 1);
        setOrigin("api-gateway");
    }

    @Override
    protected Api_NumberResp getResult(JsonObject jsonObject) {
        try {
            return Api_NumberResp.deserialize(jsonObject);
        } catch (Exception e) {
            logger.logError("Api_NumberResp deserialize failed.", e);
            return null;
        }
    }
}

/*
 * Builds a parameterless gateway call for the number of shops followed, read as an Api_NumberResp.
 * It passes 1 rather than 0 as the second ApiCall argument.
 */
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
        return read(jsonObject, Api_NumberResp::deserialize);
    }
}

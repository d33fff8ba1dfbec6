/*
 * Builds the gateway call that unfollows one shop. It is the counterpart of FollowShop_FollowShop,
 * with the same shopId parameter and the same Api_BoolResp result.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;

/**
 * Makes the user stop following a shop.
 */
public class FollowShop_UnfollowShop extends ApiCall<Api_BoolResp> {

    public FollowShop_UnfollowShop(int shopId) {
        super("followShop.unfollowShop", 1);
        setOrigin("api-gateway");
        // Sent as decimal text; the id is not validated here.
        params.put("shopId", String.valueOf(shopId));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

/*
 * Builds the gateway call that follows one shop by id and reads the outcome as an Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;

/**
 * Makes the user follow a shop.
 */
public class FollowShop_FollowShop extends ApiCall<Api_BoolResp> {

    public FollowShop_FollowShop(int shopId) {
        super("followShop.followShop", 1);
        setOrigin("api-gateway");
        // The id goes out as decimal text, so 305 becomes "305".
        params.put("shopId", String.valueOf(shopId));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

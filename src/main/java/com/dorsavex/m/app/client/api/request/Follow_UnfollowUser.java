/*
 * Builds the gateway call that unfollows another user, mirroring Follow_FollowUser: the same long
 * userId parameter and the same Api_BoolResp result.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;

/**
 * Makes the user stop following another user.
 */
public class Follow_UnfollowUser extends ApiCall<Api_BoolResp> {

    public Follow_UnfollowUser(long userId) {
        super("follow.unfollowUser", 1);
        setOrigin("api-gateway");
        // Long ids keep their full value as text, so 3000000000 stays "3000000000".
        params.put("userId", String.valueOf(userId));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

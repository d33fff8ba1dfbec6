/*
 * Builds a check of whether a third-party account already has a user, from an open id and an auth
 * code, and reads the reply.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_USER_ThirdPartUserResp;
import com.google.gson.JsonObject;

/**
 * Asks whether a third-party account already belongs to a user.
 */
public class User_ThirdPartyHasUser extends ApiCall<Api_USER_ThirdPartUserResp> {

    public User_ThirdPartyHasUser(String openId, String authCode) {
        super("user.thirdPartyHasUser", 0);
        setOrigin("api-gateway");
        // Either value may be null and is then left out; the request is built even with neither.
        if (openId != null) {
            params.put("openId", openId);
        }
        if (authCode != null) {
            params.put("authCode", authCode);
        }
    }

    @Override
    protected Api_USER_ThirdPartUserResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_USER_ThirdPartUserResp::deserialize);
    }
}

/*
 * Builds a parameterless request that fetches the logged-in user's profile and user information in
 * one reply, read into a combined object.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_USER_UserProfileInfoWithUserInfo;
import com.google.gson.JsonObject;

/**
 * Loads the logged-in user's profile together with the user information.
 */
public class User_GetUserProfileWithUserInfo extends ApiCall<Api_USER_UserProfileInfoWithUserInfo> {

    public User_GetUserProfileWithUserInfo() {
        super("user.getUserProfileWithUserInfo", 1);
        setOrigin("api-gateway");
    }

    @Override
    protected Api_USER_UserProfileInfoWithUserInfo getResult(JsonObject jsonObject) {
        // The combined type is parsed in one step; its parts are not split out here.
        return read(jsonObject, Api_USER_UserProfileInfoWithUserInfo::deserialize);
    }
}

/*
 * Builds a parameterless request for the logged-in user's profile and reads the reply into a
 * profile info object.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_USER_UserProfileInfo;
import com.google.gson.JsonObject;

/**
 * Loads the logged-in user's profile.
 */
public class User_GetUserProfileInfo extends ApiCall<Api_USER_UserProfileInfo> {

    public User_GetUserProfileInfo() {
        super("user.getUserProfileInfo", 1);
        setOrigin("api-gateway");
    }

    /**
     * A separate request returns this profile together with the user information in one reply.
     */
    @Override
    protected Api_USER_UserProfileInfo getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_USER_UserProfileInfo::deserialize);
    }
}

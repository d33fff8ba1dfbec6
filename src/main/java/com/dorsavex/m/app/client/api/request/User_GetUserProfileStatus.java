/*
 * Builds a parameterless request for the state of the logged-in user's profile and reads the reply
 * into a profile status object.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_USER_UserProfileStatus;
import com.google.gson.JsonObject;

/**
 * Loads the state of the logged-in user's profile.
 */
public class User_GetUserProfileStatus extends ApiCall<Api_USER_UserProfileStatus> {

    public User_GetUserProfileStatus() {
        super("user.getUserProfileStatus", 1);
        setOrigin("api-gateway");
    }

    /**
     * Only the status is read here; the profile itself comes from a separate request.
     */
    @Override
    protected Api_USER_UserProfileStatus getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_USER_UserProfileStatus::deserialize);
    }
}

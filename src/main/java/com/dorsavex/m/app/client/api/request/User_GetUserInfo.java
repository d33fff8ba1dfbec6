/*
 * Builds a parameterless request for the logged-in user's information and reads the reply into a
 * user info object.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_USER_UserInfo;
import com.google.gson.JsonObject;

/**
 * Loads the logged-in user's information.
 */
public class User_GetUserInfo extends ApiCall<Api_USER_UserInfo> {

    public User_GetUserInfo() {
        super("user.getUserInfo", 1);
        setOrigin("api-gateway");
    }

    /**
     * The partner unbind request reads its reply into this same type.
     */
    @Override
    protected Api_USER_UserInfo getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_USER_UserInfo::deserialize);
    }
}

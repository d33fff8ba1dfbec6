/*
 * Pairs the user's tag ids with the nested Api_USER_UserInfo, converted through ApiJson in one
 * pass.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The user profile together with the user's information.
 */
public class Api_USER_UserProfileInfoWithUserInfo implements JsonSerializable {

    /**
     * Plain int values, not Api_USER_ProfileTag objects, so names and pictures have to come from
     * elsewhere.
     */
    public int[] tagList;
    public Api_USER_UserInfo userInfo;

    public static Api_USER_UserProfileInfoWithUserInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_UserProfileInfoWithUserInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

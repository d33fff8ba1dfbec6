/*
 * Holds one interest tag, with a numeric id, a display name and a picture address. It is listed by
 * Api_USER_ProfileTag_ArrayResp and Api_USER_UserProfileInfo.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * An interest tag of the user profile.
 */
public class Api_USER_ProfileTag implements JsonSerializable {

    /**
     * An int id. Api_USER_UpdateUserRequest and Api_USER_UserProfileInfoWithUserInfo carry tags as
     * int arrays of the same type.
     */
    public int tagId;
    public String tagName;
    public String tagPicUrl;

    public static Api_USER_ProfileTag deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_ProfileTag.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

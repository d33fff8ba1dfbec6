/*
 * Holds the user's gender and full interest tag objects.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * The user profile: gender and interest tags.
 */
public class Api_USER_UserProfileInfo implements JsonSerializable {

    public String gender;
    /**
     * Full tag objects here, while the request types carry only int arrays.
     */
    public List<Api_USER_ProfileTag> userProfileTags;

    public static Api_USER_UserProfileInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_UserProfileInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Tells whether to show the profile popup, after what delay and with which picture.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Whether and when to show the user profile popup.
 */
public class Api_USER_UserProfileStatus implements JsonSerializable {

    public boolean popUserProfileWindow;
    /**
     * Delay before the popup, in seconds.
     */
    public int timeSecs;
    /**
     * Written with underscores, unlike the other fields. Renaming it would change its key in JSON.
     */
    public String pop_pic_url;

    public static Api_USER_UserProfileStatus deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_UserProfileStatus.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

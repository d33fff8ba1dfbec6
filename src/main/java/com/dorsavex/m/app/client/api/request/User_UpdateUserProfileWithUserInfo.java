/*
 * Builds the "user.updateUserProfileWithUserInfo" call through the api-gateway origin. Optional
 * setters add the gender, the tag ids and the birthday as string parameters. The reply becomes an
 * Api_USER_UpdateUserProfileWithUserInfoResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_USER_UpdateUserProfileWithUserInfoResp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Date;

/**
 * Changes the logged-in user's profile.
 */
public class User_UpdateUserProfileWithUserInfo extends ApiCall<Api_USER_UpdateUserProfileWithUserInfoResp> {

    public User_UpdateUserProfileWithUserInfo() {
        super("user.updateUserProfileWithUserInfo", 1);
        setOrigin("api-gateway");
    }

    public void setGender(String gender) {
        if (gender != null) {
            params.put("gender", gender);
        }
    }

    public void setTagList(int[] tagList) {
        // Gson writes the array as JSON text, so {3, 7} becomes "[3,7]"; a null array is written
        // as the string "null" rather than being skipped.
        params.put("tagList", new Gson().toJson(tagList));
    }

    public void setBirthday(Date birthday) {
        // Sent as epoch milliseconds in decimal, so a Date one second after the epoch gives
        // "1000"; unlike setGender there is no null check, and a null birthday throws
        // NullPointerException.
        params.put("birthday", String.valueOf(birthday.getTime()));
    }

    @Override
    protected Api_USER_UpdateUserProfileWithUserInfoResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_USER_UpdateUserProfileWithUserInfoResp::deserialize);
    }
}

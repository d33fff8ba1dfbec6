/*
 * Carries the user fields to change: head image, nick, signature, gender, interest tags and
 * birthday.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.Date;

/**
 * Changes to the user's information.
 */
public class Api_USER_UpdateUserRequest implements JsonSerializable {

    public String headImgUrl;
    public String nick;
    public String signature;
    public String gender;
    /**
     * A primitive int array, the same type as Api_USER_ProfileTag.tagId.
     */
    public int[] tagList;
    /**
     * A java.util.Date, whose JSON form is set by ApiJson.
     */
    public Date birthday;

    public static Api_USER_UpdateUserRequest deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_UpdateUserRequest.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

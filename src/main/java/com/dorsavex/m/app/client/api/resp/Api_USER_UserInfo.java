/*
 * Holds the current user's id, account, mobile number, head image and group, plus their bound
 * third-party accounts. Two deserialize overloads take either a parsed JsonObject or raw JSON
 * text.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Information about the current user.
 */
public class Api_USER_UserInfo implements JsonSerializable {

    /**
     * An int, narrower than the long userId in Api_USER_LoginInfoResp.
     */
    public int id;
    public String account;
    public String mobile;
    public String headImgUrl;
    public int groupId;
    /**
     * The user's bound third-party accounts, kept as sent.
     */
    public List<JsonObject> infos;

    public static Api_USER_UserInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_UserInfo.class);
    }

    /**
     * Reads raw JSON text directly, like the String overload in Api_USER_LoginInfoResp.
     */
    public static Api_USER_UserInfo deserialize(String text) {
        return ApiJson.read(text, Api_USER_UserInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

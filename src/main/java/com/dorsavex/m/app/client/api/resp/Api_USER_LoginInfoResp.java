/*
 * Holds everything a login answers: several tokens, the expiry, the user id and nested user, VIP
 * and device-registration objects. Two deserialize overloads accept either a parsed JsonObject or
 * raw JSON text, and both hand this class to ApiJson.read. The nested objects are filled in the
 * same pass.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Tokens and user data answered to a login.
 */
public class Api_USER_LoginInfoResp implements JsonSerializable {

    /**
     * User token.
     */
    public String utk;
    /**
     * A token carried beside utk and ttk. Its role is not described by this class.
     */
    public String ntk;
    /**
     * Temporary token of a third-party login that has no user yet.
     */
    public String ttk;
    /**
     * When the login expires, in milliseconds.
     */
    public long expire;
    /**
     * A long, while the nested Api_USER_UserInfo.id is an int, so ids above 2147483647 fit only
     * here.
     */
    public long userId;
    public String redirectUrl;
    /**
     * JSON text with the third-party account's headImgUrl and nickName.
     */
    public String cookieInfo;
    public int discount;
    public String vipType;
    public String partnerOpenId;
    public Api_USER_UserInfo userInfo;
    public Api_USER_VipInfo vipInfo;
    /**
     * An Api_USER_RegisterResp, which declares no fields, so this carries no data beyond its
     * presence.
     */
    public Api_USER_RegisterResp deviceRegisterInfo;
    public int sourceAppId;

    public static Api_USER_LoginInfoResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_LoginInfoResp.class);
    }

    /**
     * Reads raw JSON text directly, so a caller holding a string does not need to parse it into a
     * JsonObject first.
     */
    public static Api_USER_LoginInfoResp deserialize(String text) {
        return ApiJson.read(text, Api_USER_LoginInfoResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

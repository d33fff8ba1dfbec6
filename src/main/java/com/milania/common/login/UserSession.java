/*
 * Holds a user's tokens, user id, expiry, redirect URL, cookie data and cached user, VIP and
 * device-register objects. It converts them to and from a Gson JsonObject: tokens and expiry use
 * short keys ("utk", "ntk", "ttk", "expire"), and the other fields use their own names. serialize
 * writes strings and nested objects only when they are non-null, but always writes the four
 * numeric fields. fromJsonObject reads each key only when it is present and not JSON null, so a
 * round trip keeps unset values at null or 0.
 */
package com.milania.common.login;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorsavex.m.app.client.api.resp.Api_USER_RegisterResp;
import com.dorsavex.m.app.client.api.resp.Api_USER_UserInfo;
import com.dorsavex.m.app.client.api.resp.Api_USER_VipInfo;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

public class UserSession implements JsonSerializable {
    // 平台用户token
    public String userToken;
    public String newUserToken;
    // 第三方登录后临时 token
    public String thirdPartyToken;
    public long expireTime;
    public long userId;
    /**
     * 第三方登陆后跳转的URL
     */
    public String redirectUrl;
    /**
     * 第三方登录后保存cookie
     */
    public String cookieInfo;
    public Api_USER_UserInfo userInfo;
    public Api_USER_VipInfo vipInfo;
    public int discount;
    public String vipType;
    public String partnerOpenId;
    public Api_USER_RegisterResp deviceRegisterInfo;
    public int sourceAppId;

    /**
     * A null or empty string gives null. Any other text must parse to a JSON object, or
     * getAsJsonObject throws. "{}" also ends as null because fromJsonObject rejects empty objects.
     */
    public static UserSession parse(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        JsonObject jo = new JsonParser().parse(str).getAsJsonObject();
        return fromJsonObject(jo);
    }

    @Override
    public JsonObject serialize() {
        JsonObject jo = new JsonObject();
        if (userToken != null) {
            jo.addProperty("utk", userToken);
        }
        if (newUserToken != null) {
            jo.addProperty("ntk", newUserToken);
        }
        if (thirdPartyToken != null) {
            jo.addProperty("ttk", thirdPartyToken);
        }
        // The numeric fields expire, userId, discount and sourceAppId are always written, even
        // when 0, unlike the nullable strings above.
        jo.addProperty("expire", expireTime);
        jo.addProperty("userId", userId);
        if (redirectUrl != null) {
            jo.addProperty("redirectUrl", redirectUrl);
        }
        if (cookieInfo != null) {
            jo.addProperty("cookieInfo", cookieInfo);
        }
        jo.addProperty("discount", discount);
        if (vipType != null) {
            jo.addProperty("vipType", vipType);
        }
        if (partnerOpenId != null) {
            jo.addProperty("partnerOpenId", partnerOpenId);
        }
        if (userInfo != null) {
            // Nested objects are written through their own serialize and read back with the
            // matching deserialize in fromJsonObject.
            jo.add("userInfo", userInfo.serialize());
        }
        if (vipInfo != null) {
            jo.add("vipInfo", vipInfo.serialize());
        }
        if (deviceRegisterInfo != null) {
            jo.add("deviceRegisterInfo", deviceRegisterInfo.serialize());
        }
        jo.addProperty("sourceAppId", sourceAppId);
        return jo;
    }

    public static UserSession fromJsonObject(JsonObject jo) {
        // An empty object gives null rather than a blank session, so callers must handle null for
        // "", "{}" and a null object alike.
        if (jo == null || jo.isJsonNull() || jo.size() == 0) {
            return null;
        }

        // Keys that are missing keep Java defaults: null for strings and nested objects, 0 for
        // numbers.
        UserSession result = new UserSession();
        JsonElement elem;

        elem = jo.get("utk");
        if (elem != null && !elem.isJsonNull()) {
            result.userToken = elem.getAsString();
        }

        elem = jo.get("ntk");
        if (elem != null && !elem.isJsonNull()) {
            result.newUserToken = elem.getAsString();
        }

        elem = jo.get("ttk");
        if (elem != null && !elem.isJsonNull()) {
            result.thirdPartyToken = elem.getAsString();
        }

        elem = jo.get("expire");
        if (elem != null && !elem.isJsonNull()) {
            result.expireTime = elem.getAsLong();
        }

        elem = jo.get("userId");
        if (elem != null && !elem.isJsonNull()) {
            result.userId = elem.getAsLong();
        }

        elem = jo.get("redirectUrl");
        if (elem != null && !elem.isJsonNull()) {
            result.redirectUrl = elem.getAsString();
        }

        elem = jo.get("cookieInfo");
        if (elem != null && !elem.isJsonNull()) {
            result.cookieInfo = elem.getAsString();
        }

        elem = jo.get("discount");
        if (elem != null && !elem.isJsonNull()) {
            result.discount = elem.getAsInt();
        }

        elem = jo.get("vipType");
        if (elem != null && !elem.isJsonNull()) {
            result.vipType = elem.getAsString();
        }

        elem = jo.get("partnerOpenId");
        if (elem != null && !elem.isJsonNull()) {
            result.partnerOpenId = elem.getAsString();
        }

        elem = jo.get("userInfo");
        if (elem != null && !elem.isJsonNull()) {
            // getAsJsonObject throws if "userInfo" holds a non-object value such as a string; the
            // two nested objects below behave the same way.
            result.userInfo = Api_USER_UserInfo.deserialize(elem.getAsJsonObject());
        }

        elem = jo.get("vipInfo");
        if (elem != null && !elem.isJsonNull()) {
            result.vipInfo = Api_USER_VipInfo.deserialize(elem.getAsJsonObject());
        }

        elem = jo.get("deviceRegisterInfo");
        if (elem != null && !elem.isJsonNull()) {
            result.deviceRegisterInfo = Api_USER_RegisterResp.deserialize(elem.getAsJsonObject());
        }

        elem = jo.get("sourceAppId");
        if (elem != null && !elem.isJsonNull()) {
            result.sourceAppId = elem.getAsInt();
        }

        return result;
    }
}

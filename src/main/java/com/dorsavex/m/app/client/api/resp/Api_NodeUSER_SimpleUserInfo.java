/*
 * Holds a short user profile as public fields and converts to and from a Gson JsonObject through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Brief information of a user: id, nickname, avatar, VIP type, verification, signature, tags and
 * page link.
 */
public class Api_NodeUSER_SimpleUserInfo implements JsonSerializable {

    /**
     * The id is a long, unlike the int ids of the card types, so values past 2,147,483,647 fit.
     */
    public long id;
    public String nickname;
    public String avatar;
    public String userVipType;
    public String verifiedTitle;
    public String signature;
    /**
     * A list of plain strings, left null until assigned.
     */
    public List<String> userTag;
    public String linkUrl;

    public static Api_NodeUSER_SimpleUserInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeUSER_SimpleUserInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

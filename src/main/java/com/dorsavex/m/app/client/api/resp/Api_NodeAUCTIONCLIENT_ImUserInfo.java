/*
 * Holds the user's chat service account, made of a numeric id and two strings, converted through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The user's account on the chat service.
 */
public class Api_NodeAUCTIONCLIENT_ImUserInfo implements JsonSerializable {

    /**
     * A long here, unlike the int user ids in the bid and SKU state types.
     */
    public long userId;
    public String imUid;
    public String imSig;

    public static Api_NodeAUCTIONCLIENT_ImUserInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_ImUserInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

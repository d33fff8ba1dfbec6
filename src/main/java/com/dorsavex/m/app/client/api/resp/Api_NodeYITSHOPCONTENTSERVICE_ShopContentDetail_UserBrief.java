/*
 * Holds an author's name and avatar string, and converts to and from a Gson JsonObject through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Author of a shop article: name and avatar.
 */
public class Api_NodeYITSHOPCONTENTSERVICE_ShopContentDetail_UserBrief implements JsonSerializable {

    public String name;
    /**
     * avatar is a plain string, and this class does not check its form.
     */
    public String avatar;

    /**
     * Returns the result of ApiJson.read for this class literal unchanged.
     */
    public static Api_NodeYITSHOPCONTENTSERVICE_ShopContentDetail_UserBrief deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeYITSHOPCONTENTSERVICE_ShopContentDetail_UserBrief.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

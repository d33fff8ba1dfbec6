/*
 * Wire object for an article author's brief, carrying only an id and chatType, read and written by
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The author of an article post.
 */
public class Api_YITSHOPCONTENTSERVICE_UserBrief implements JsonSerializable {

    /**
     * An absent id reads as 0. An absent chatType stays null, and ApiJson leaves it out on write.
     */
    public long id;
    public String chatType;

    public static Api_YITSHOPCONTENTSERVICE_UserBrief deserialize(JsonObject json) {
        return ApiJson.read(json, Api_YITSHOPCONTENTSERVICE_UserBrief.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Wire object for a head image: its url with its width and height, read and written by ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Head image of an article post.
 */
public class Api_YITSHOPCONTENTSERVICE_ShopContentDetail_Thumb implements JsonSerializable {

    public int id;
    public String url;
    /**
     * A missing width or height reads as 0, so any ratio computed from them must allow for 0.
     */
    public int width;
    public int height;

    public static Api_YITSHOPCONTENTSERVICE_ShopContentDetail_Thumb deserialize(JsonObject json) {
        return ApiJson.read(json, Api_YITSHOPCONTENTSERVICE_ShopContentDetail_Thumb.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

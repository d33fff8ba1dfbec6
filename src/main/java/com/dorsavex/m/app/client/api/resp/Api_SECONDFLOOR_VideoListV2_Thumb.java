/*
 * Cover image of a video, holding only its url, converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Cover image of a video.
 */
public class Api_SECONDFLOOR_VideoListV2_Thumb implements JsonSerializable {

    /**
     * Reached from a video through the thumb field of Api_SECONDFLOOR_VideoListV2_Video.
     */
    public String url;

    public static Api_SECONDFLOOR_VideoListV2_Thumb deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SECONDFLOOR_VideoListV2_Thumb.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

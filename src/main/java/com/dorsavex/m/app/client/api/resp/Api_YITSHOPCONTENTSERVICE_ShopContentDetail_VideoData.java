/*
 * Wire object for one transcoded form of a head video, carrying only transcodeMode. Every other
 * key of the JSON object is dropped when ApiJson reads it.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One transcoded form of a head video.
 */
public class Api_YITSHOPCONTENTSERVICE_ShopContentDetail_VideoData implements JsonSerializable {

    /**
     * Null when the key is absent or JSON null.
     */
    public String transcodeMode;

    public static Api_YITSHOPCONTENTSERVICE_ShopContentDetail_VideoData deserialize(JsonObject json) {
        return ApiJson.read(json, Api_YITSHOPCONTENTSERVICE_ShopContentDetail_VideoData.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

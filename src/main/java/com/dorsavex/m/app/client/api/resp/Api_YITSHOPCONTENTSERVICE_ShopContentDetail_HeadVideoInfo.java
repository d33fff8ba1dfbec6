/*
 * Wire object for an article's head video: the list of its transcoded forms plus a single entry.
 * ApiJson reads both from keys of the same names.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Head video of an article post.
 */
public class Api_YITSHOPCONTENTSERVICE_ShopContentDetail_HeadVideoInfo implements JsonSerializable {

    /**
     * Each entry is a VideoData told apart by transcodeMode. The field is null when the key is
     * missing.
     */
    public List<Api_YITSHOPCONTENTSERVICE_ShopContentDetail_VideoData> videoDataList;
    /**
     * The entry of videoDataList chosen for the current network.
     */
    public Api_YITSHOPCONTENTSERVICE_ShopContentDetail_VideoData videoData;

    public static Api_YITSHOPCONTENTSERVICE_ShopContentDetail_HeadVideoInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_YITSHOPCONTENTSERVICE_ShopContentDetail_HeadVideoInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

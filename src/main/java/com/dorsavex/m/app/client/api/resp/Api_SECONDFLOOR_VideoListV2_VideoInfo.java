/*
 * Groups the playable forms of one video as a list of Api_SECONDFLOOR_VideoListV2_BaseVideoData,
 * each with a URL, size and duration. The list is converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * The playable forms of a video.
 */
public class Api_SECONDFLOOR_VideoListV2_VideoInfo implements JsonSerializable {

    /**
     * Nothing here picks one entry over another; choosing among them is left to the code that
     * reads the list.
     */
    public List<Api_SECONDFLOOR_VideoListV2_BaseVideoData> baseVideoDataList;

    public static Api_SECONDFLOOR_VideoListV2_VideoInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SECONDFLOOR_VideoListV2_VideoInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

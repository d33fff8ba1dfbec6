/*
 * One video of a list. It links an id and title to its cover (Api_SECONDFLOOR_VideoListV2_Thumb)
 * and to its playable forms (Api_SECONDFLOOR_VideoListV2_VideoInfo), all converted through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One video of a video list.
 */
public class Api_SECONDFLOOR_VideoListV2_Video implements JsonSerializable {

    public int id;
    public String title;
    public Api_SECONDFLOOR_VideoListV2_Thumb thumb;
    /**
     * Playback data sits one level down: videoInfo.baseVideoDataList holds the
     * Api_SECONDFLOOR_VideoListV2_BaseVideoData entries.
     */
    public Api_SECONDFLOOR_VideoListV2_VideoInfo videoInfo;

    public static Api_SECONDFLOOR_VideoListV2_Video deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SECONDFLOOR_VideoListV2_Video.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

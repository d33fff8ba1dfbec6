/*
 * One playable form of a video, holding its URL, size and duration. It is converted to and from
 * JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One playable form of a video.
 */
public class Api_SECONDFLOOR_VideoListV2_BaseVideoData implements JsonSerializable {

    public String videoUrl;
    /**
     * videoSize is a long while duration is an int, so a size above Integer.MAX_VALUE fits, but a
     * duration is capped at Integer.MAX_VALUE.
     */
    public long videoSize;
    public int duration;

    public static Api_SECONDFLOOR_VideoListV2_BaseVideoData deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SECONDFLOOR_VideoListV2_BaseVideoData.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

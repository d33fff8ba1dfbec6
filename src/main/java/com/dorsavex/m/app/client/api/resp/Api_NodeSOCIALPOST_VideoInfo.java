/*
 * Describes a video together with a nested cover image and a list of file variants, each its own
 * JsonSerializable type; the whole tree is read and written through ApiJson in one call.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A video of a post: its id, url, size, cover image and video files.
 */
public class Api_NodeSOCIALPOST_VideoInfo implements JsonSerializable {

    public String videoId;
    public String videoUrl;
    public int width;
    public int height;
    public Api_NodeSOCIALPOST_ImageInfo coverImage;
    /**
     * May hold several files of the same video; this class picks none of them.
     */
    public List<Api_NodeSOCIALPOST_VideoData> videoDataList;

    public static Api_NodeSOCIALPOST_VideoInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIALPOST_VideoInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Pairs a cover image with a list of video files, both nested types, and converts to and from a
 * Gson JsonObject through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A video: its cover image and video files.
 */
public class Api_NodeVIDEO_VideoInfo implements JsonSerializable {

    public Api_Node_IMAGE_ImageInfo coverImageInfo;
    /**
     * Left null until assigned, and nothing here picks among several entries.
     */
    public List<Api_NodeVIDEO_VideoInfo_VideoData> videoDataList;

    public static Api_NodeVIDEO_VideoInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeVIDEO_VideoInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

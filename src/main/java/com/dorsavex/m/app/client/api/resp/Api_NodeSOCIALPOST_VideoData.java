/*
 * Describes one playable file of a video by url, pixel size and byte count, and converts it to and
 * from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One file of a post video: its url, size in pixels and file size in bytes.
 */
public class Api_NodeSOCIALPOST_VideoData implements JsonSerializable {

    public String videoUrl;
    public int width;
    public int height;
    /**
     * A long, so sizes above 2,147,483,647 bytes, about 2 GiB, still fit.
     */
    public long videoSize;

    public static Api_NodeSOCIALPOST_VideoData deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIALPOST_VideoData.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds one video url and converts to and from a Gson JsonObject through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One file of a video: its url.
 */
public class Api_NodeVIDEO_VideoInfo_VideoData implements JsonSerializable {

    public String videoUrl;

    /**
     * Passes this class literal to ApiJson.read, so the literal must change if the class is
     * renamed.
     */
    public static Api_NodeVIDEO_VideoInfo_VideoData deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeVIDEO_VideoInfo_VideoData.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

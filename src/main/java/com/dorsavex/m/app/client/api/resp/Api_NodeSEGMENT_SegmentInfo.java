/*
 * Maps a rich-text segment to and from JSON, through ApiJson.read in deserialize and ApiJson.write
 * in serialize.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A rich-text segment: the url of its HTML, replaced by the fetched content once loaded.
 */
public class Api_NodeSEGMENT_SegmentInfo implements JsonSerializable {

    /**
     * This one String serves both stages the class comment names, so nothing in its type tells
     * which one it currently holds.
     */
    public String url;

    public static Api_NodeSEGMENT_SegmentInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEGMENT_SegmentInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

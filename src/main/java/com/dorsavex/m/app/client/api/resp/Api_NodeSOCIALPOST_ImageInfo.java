/*
 * Describes one image by id, url and pixel size, and converts it to and from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * An image of a post with its id and size in pixels.
 */
public class Api_NodeSOCIALPOST_ImageInfo implements JsonSerializable {

    public int id;
    public String url;
    /**
     * Width and height are separate ints; this class computes no ratio and checks no range.
     */
    public int width;
    public int height;

    public static Api_NodeSOCIALPOST_ImageInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIALPOST_ImageInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

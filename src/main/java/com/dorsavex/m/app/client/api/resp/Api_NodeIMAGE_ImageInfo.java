/*
 * Holds an image's url and linkUrl with int width and height, and converts through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * An image with its size and the link it opens.
 */
public class Api_NodeIMAGE_ImageInfo implements JsonSerializable {

    public String url;
    public String linkUrl;
    /**
     * width and height read 0 when unset, so an aspect ratio computed from them needs a zero
     * check.
     */
    public int width;
    public int height;

    public static Api_NodeIMAGE_ImageInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeIMAGE_ImageInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds one image link with its width and height as ints, converted with ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * An image of a product with its size in pixels.
 */
public class Api_NodePRODUCT_ProductExtraInfo_Image implements JsonSerializable {

    public String url;
    /**
     * With width 750 and height 1000 a caller gets an aspect ratio of 0.75; a height of 0 must be
     * guarded against before dividing.
     */
    public int width;
    public int height;

    public static Api_NodePRODUCT_ProductExtraInfo_Image deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ProductExtraInfo_Image.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

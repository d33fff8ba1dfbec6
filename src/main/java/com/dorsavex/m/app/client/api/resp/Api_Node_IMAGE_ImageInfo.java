/*
 * Converts one image to and from a Gson JsonObject through ApiJson; VideoInfo uses it for its
 * cover.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * An image with its size in pixels, link and tracking spm.
 */
public class Api_Node_IMAGE_ImageInfo implements JsonSerializable {

    public String url;
    /**
     * Width and height are primitive ints, so an unset size reads as 0 by 0, and width / height on
     * such an image throws ArithmeticException.
     */
    public int width;
    public int height;
    public String linkUrl;
    public String spm;

    public static Api_Node_IMAGE_ImageInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_Node_IMAGE_ImageInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

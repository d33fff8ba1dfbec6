/*
 * Turns a product's slide image data into an object and back. deserialize passes the JsonObject
 * with this class to ApiJson.read, and serialize passes the instance to ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import java.util.List;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Slide images of a product: the thumbnail (also the video's cover), the banner photos and the
 * banner video.
 */
public class Api_NodePRODUCT_SlideImagesInformation implements JsonSerializable {

    public String thumbnailUrl;
    /**
     * The photo urls come as a list, while thumbnailUrl and videoUrl are single Strings beside it.
     * On a new instance all three are null.
     */
    public List<String> imageUrls;
    public String videoUrl;

    public static Api_NodePRODUCT_SlideImagesInformation deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_SlideImagesInformation.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

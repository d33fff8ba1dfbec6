/*
 * Holds a display url with int width and height, converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Media of an NFT, shown by its display url at its width and height.
 */
public class Api_NFT_MediaInfo implements JsonSerializable {

    public String detailDisplayUrl;
    /**
     * Primitive ints, so a new instance has a size of 0 by 0, and a caller computing an aspect
     * ratio must guard against the zero height.
     */
    public int width;
    public int height;

    public static Api_NFT_MediaInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NFT_MediaInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

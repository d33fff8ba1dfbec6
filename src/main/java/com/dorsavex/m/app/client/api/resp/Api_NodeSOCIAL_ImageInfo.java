/*
 * Holds one url string for an art page image and converts it to and from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * An image in the body of an art page.
 */
public class Api_NodeSOCIAL_ImageInfo implements JsonSerializable {

    public String url;

    public static Api_NodeSOCIAL_ImageInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_ImageInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

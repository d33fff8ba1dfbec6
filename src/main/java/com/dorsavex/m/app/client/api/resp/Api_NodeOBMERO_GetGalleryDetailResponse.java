/*
 * Answer type for an art fair gallery's detail; it declares no fields and converts only through
 * ApiJson with this class.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Detail of an art fair gallery.
 */
public class Api_NodeOBMERO_GetGalleryDetailResponse implements JsonSerializable {

    /**
     * Static reader: passes the parsed JsonObject and this class to ApiJson.read.
     */
    public static Api_NodeOBMERO_GetGalleryDetailResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeOBMERO_GetGalleryDetailResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Wraps a single url string for one review image and converts it to and from a JsonObject through
 * ApiJson. The type appears both in review requests and in review info lists.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One image of an aesthetics lab review.
 */
public class Api_AESTHETICSLAB_ImageInfo implements JsonSerializable {

    public String url;

    public static Api_AESTHETICSLAB_ImageInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AESTHETICSLAB_ImageInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

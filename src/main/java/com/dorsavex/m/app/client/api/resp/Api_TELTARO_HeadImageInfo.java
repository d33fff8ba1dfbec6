/*
 * One image of a user post, held only as a url and converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * An image of a user post.
 */
public class Api_TELTARO_HeadImageInfo implements JsonSerializable {

    /**
     * This type is the element type of imageInfoList in both Api_TELTARO_TopicPostInfo and
     * Api_TELTARO_TopicUGCRequest.
     */
    public String url;

    public static Api_TELTARO_HeadImageInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_TELTARO_HeadImageInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * One product of a share-image request, given as an id and a linkUrl, converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One product of a request for share images.
 */
public class Api_SHARE_ImageShareReq implements JsonSerializable {

    /**
     * This is a primitive int, so an unset id reads as 0 rather than null.
     */
    public int id;
    public String linkUrl;

    public static Api_SHARE_ImageShareReq deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SHARE_ImageShareReq.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Share images for a list of products. The class declares no fields and forwards both directions
 * of JSON conversion to ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Share images made for a list of products.
 */
public class Api_SHARE_ImageSharingResp_ArrayResp implements JsonSerializable {

    /**
     * This method takes a JsonObject, not a JSON array, despite the ArrayResp name.
     */
    public static Api_SHARE_ImageSharingResp_ArrayResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SHARE_ImageSharingResp_ArrayResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * A drawn share image returned as url or base64Data strings and converted through ApiJson. Nothing
 * here checks which of the two is set.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A drawn share image, given either as a URL or as base64 data.
 */
public class Api_SHARE_ProductDrawImageResp implements JsonSerializable {

    public String url;
    /**
     * Unlike url, this field carries the image content itself, so it can be much larger than the
     * other field.
     */
    public String base64Data;

    public static Api_SHARE_ProductDrawImageResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SHARE_ProductDrawImageResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * A product share image given as url or base64Data strings and converted through ApiJson. It has
 * the same two fields as Api_SHARE_ProductDrawImageResp, but it is a separate type, so a change to
 * one does not reach the other.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A drawn product share image, given either as a URL or as base64 data.
 */
public class Api_SHARINGV2_ProductDrawImageResp implements JsonSerializable {

    public String url;
    public String base64Data;

    public static Api_SHARINGV2_ProductDrawImageResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SHARINGV2_ProductDrawImageResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

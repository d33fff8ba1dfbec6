/*
 * Holds a review's text and its list of Api_AESTHETICSLAB_ImageInfo, read and written through
 * ApiJson. It is nested inside Api_AESTHETICSLAB_ReviewDetailResp.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Content of one aesthetics lab review: its text and images.
 */
public class Api_AESTHETICSLAB_ReviewInfo implements JsonSerializable {

    public String content;
    /**
     * Named imageInfoList here but imageInfo in Api_AESTHETICSLAB_AddReviewRequest, so the two
     * types carry images under different field names.
     */
    public List<Api_AESTHETICSLAB_ImageInfo> imageInfoList;

    public static Api_AESTHETICSLAB_ReviewInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AESTHETICSLAB_ReviewInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

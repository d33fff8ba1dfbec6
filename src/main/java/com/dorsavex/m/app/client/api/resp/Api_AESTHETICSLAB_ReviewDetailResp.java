/*
 * Outer reply for a review detail lookup. ApiJson reads and writes it together with the nested
 * Api_AESTHETICSLAB_ReviewInfo, which holds the text and the image list.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Details of one aesthetics lab review.
 */
public class Api_AESTHETICSLAB_ReviewDetailResp implements JsonSerializable {

    public Api_AESTHETICSLAB_ReviewInfo reviewInfo;

    public static Api_AESTHETICSLAB_ReviewDetailResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AESTHETICSLAB_ReviewDetailResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

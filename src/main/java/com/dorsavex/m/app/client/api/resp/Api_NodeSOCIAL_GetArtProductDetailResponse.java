/*
 * Wraps one nested product detail object so the whole answer is read and written through ApiJson
 * in one call.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Answer of the art product detail call.
 */
public class Api_NodeSOCIAL_GetArtProductDetailResponse implements JsonSerializable {

    /**
     * Null on a fresh instance; callers must check before reading its fields.
     */
    public Api_NodeSOCIAL_ArtProductDetail productDetailInformation;

    public static Api_NodeSOCIAL_GetArtProductDetailResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_GetArtProductDetailResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

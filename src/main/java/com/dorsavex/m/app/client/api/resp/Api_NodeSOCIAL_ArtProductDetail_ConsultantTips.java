/*
 * Holds one link string for a consult page and converts it to and from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Adviser tips of an art product: the link to the consult page.
 */
public class Api_NodeSOCIAL_ArtProductDetail_ConsultantTips implements JsonSerializable {

    /**
     * Null on a fresh instance; callers that open it must handle that case.
     */
    public String consultPageLink;

    public static Api_NodeSOCIAL_ArtProductDetail_ConsultantTips deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_ArtProductDetail_ConsultantTips.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

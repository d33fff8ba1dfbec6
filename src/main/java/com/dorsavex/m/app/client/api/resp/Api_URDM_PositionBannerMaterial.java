/*
 * Holds the unclicked image address of a banner material, one of the three content objects an
 * Api_URDM_MaterialContentEntity can carry.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Content of a banner material.
 */
public class Api_URDM_PositionBannerMaterial implements JsonSerializable {

    public String unClickImgUrl;

    /**
     * Builds an instance from a parsed JSON object by passing this class to ApiJson.read.
     */
    public static Api_URDM_PositionBannerMaterial deserialize(JsonObject json) {
        return ApiJson.read(json, Api_URDM_PositionBannerMaterial.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

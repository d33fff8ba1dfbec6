/*
 * Holds the image address of a launch-screen material, one of the three content objects an
 * Api_URDM_MaterialContentEntity can carry.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Content of a launch screen material.
 */
public class Api_URDM_LaunchScreenMaterial implements JsonSerializable {

    public String imgUrl;

    /**
     * Builds an instance through ApiJson.read, like the other material content types.
     */
    public static Api_URDM_LaunchScreenMaterial deserialize(JsonObject json) {
        return ApiJson.read(json, Api_URDM_LaunchScreenMaterial.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

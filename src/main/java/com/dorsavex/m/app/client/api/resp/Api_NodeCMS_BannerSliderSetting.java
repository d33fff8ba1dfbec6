/*
 * Holds a single bannerPointColor string; deserialize and serialize hand the whole object to
 * ApiJson, with this class as the target type when reading.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Settings of a banner slider module.
 */
public class Api_NodeCMS_BannerSliderSetting implements JsonSerializable {

    public String bannerPointColor;

    public static Api_NodeCMS_BannerSliderSetting deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_BannerSliderSetting.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

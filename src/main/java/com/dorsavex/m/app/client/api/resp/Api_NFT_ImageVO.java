/*
 * Wraps one url string, converted through ApiJson; Api_NFT_BlindBoxInfo uses it for
 * rarityLevelInfo.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * An NFT image.
 */
public class Api_NFT_ImageVO implements JsonSerializable {

    public String url;

    public static Api_NFT_ImageVO deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NFT_ImageVO.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

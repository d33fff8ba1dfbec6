/*
 * Pairs an Api_NodeAMCLIENT_PlayMethodBanner with a url string, converted through ApiJson; as an
 * Api class of this package it can travel inside Api_DynamicEntity and be found again by its
 * simple name.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Details of a collect-thumbs play method: its banner and page.
 */
public class Api_NodeAMCLIENT_SpuCollectThumbSpecificVO implements JsonSerializable {

    public Api_NodeAMCLIENT_PlayMethodBanner banner;
    public String url;

    public static Api_NodeAMCLIENT_SpuCollectThumbSpecificVO deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAMCLIENT_SpuCollectThumbSpecificVO.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

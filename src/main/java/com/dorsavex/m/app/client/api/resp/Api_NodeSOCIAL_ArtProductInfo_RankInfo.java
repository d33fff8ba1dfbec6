/*
 * Pairs a ranking's introduction text with its link, and converts both to and from JSON through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One ranking an art product is on: its introduction and link.
 */
public class Api_NodeSOCIAL_ArtProductInfo_RankInfo implements JsonSerializable {

    public String introduction;
    /**
     * Null on a fresh instance; nothing here checks its form.
     */
    public String link;

    public static Api_NodeSOCIAL_ArtProductInfo_RankInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_ArtProductInfo_RankInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Pairs an spuId with an Api_NodeSOCIAL_ArtProductInfo, converted to and from JSON through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * An art product found by the auction search.
 */
public class Api_NodeAUCTIONPRODUCTSEARCH_BriefArtProduct implements JsonSerializable {

    /**
     * Stored apart from artSpuInfo; nothing here checks that the two refer to the same product.
     */
    public int spuId;
    public Api_NodeSOCIAL_ArtProductInfo artSpuInfo;

    public static Api_NodeAUCTIONPRODUCTSEARCH_BriefArtProduct deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONPRODUCTSEARCH_BriefArtProduct.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

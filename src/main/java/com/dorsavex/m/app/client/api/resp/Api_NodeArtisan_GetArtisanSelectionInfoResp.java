/*
 * Gathers the artisan selection page: banner and category lists kept as raw Gson JsonObject items,
 * typed crowdfunding and craft flash sale modules, and artisan and topic modules also kept as raw
 * JsonObject, all converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Modules of the artisan selection page.
 */
public class Api_NodeArtisan_GetArtisanSelectionInfoResp implements JsonSerializable {

    /**
     * The elements are raw JsonObject, so callers read their keys themselves; nothing here gives
     * them a type.
     */
    public List<JsonObject> bannerList;
    public List<JsonObject> categoryList;
    public Api_NodeARTISAN_ArtisanSelectionCrowdfundingModule crowdfundingModule;
    public Api_NodeARTISAN_ArtisanSelectionCraftFlashSaleModule craftFlashSaleModule;
    public JsonObject artisanModule;
    public JsonObject topicModule;

    public static Api_NodeArtisan_GetArtisanSelectionInfoResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeArtisan_GetArtisanSelectionInfoResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Pairs a page link with a list of Api_NodeProduct_ArtisanSpuInfo and converts through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Craft flash-sale module of the artisan selection page: its products and the page showing more.
 */
public class Api_NodeARTISAN_ArtisanSelectionCraftFlashSaleModule implements JsonSerializable {

    public String pageLink;
    /**
     * Null until set or read, so check it before iterating.
     */
    public List<Api_NodeProduct_ArtisanSpuInfo> list;

    public static Api_NodeARTISAN_ArtisanSelectionCraftFlashSaleModule deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeARTISAN_ArtisanSelectionCraftFlashSaleModule.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

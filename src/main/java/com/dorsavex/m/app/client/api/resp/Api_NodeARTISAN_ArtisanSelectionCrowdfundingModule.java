/*
 * Has the same shape as Api_NodeARTISAN_ArtisanSelectionCraftFlashSaleModule, a page link plus a
 * list, but its elements are Api_NodeNEWCROWDFUNDING_CrowdfundingSpuSimpleInfo; it converts
 * through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Crowdfunding module of the artisan selection page: its products and the page showing more.
 */
public class Api_NodeARTISAN_ArtisanSelectionCrowdfundingModule implements JsonSerializable {

    public String pageLink;
    /**
     * Null until set or read, so check it before iterating.
     */
    public List<Api_NodeNEWCROWDFUNDING_CrowdfundingSpuSimpleInfo> list;

    public static Api_NodeARTISAN_ArtisanSelectionCrowdfundingModule deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeARTISAN_ArtisanSelectionCrowdfundingModule.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Carries one artisan search result through JSON. deserialize reads a JsonObject with
 * ApiJson.read, and serialize writes the instance with ApiJson.write.
 * Api_NodeSEARCH_SearchProductItem extends this class and so carries all of these fields.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One product in artisan search results: its sale information, sales count, artisan,
 * similar-products link and tracking data.
 */
public class Api_NodeSEARCHARTISAN_SearchProductItem implements JsonSerializable {

    public Api_NodePRODUCT_ArtisanStockPrice saleInfo;
    /**
     * spm and trackingEventMore are Strings kept as set and not parsed here.
     */
    public String spm;
    public boolean isSetNoticeOfArrival;
    public int saleCount;
    /**
     * isShowSimilar and similarLinkUrl are separate fields, and nothing here ties the link's
     * presence to the flag.
     */
    public boolean isShowSimilar;
    public String similarLinkUrl;
    public Api_NodeUSER_SimpleUserInfo artisanInfo;
    public String trackingEventMore;

    public static Api_NodeSEARCHARTISAN_SearchProductItem deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCHARTISAN_SearchProductItem.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

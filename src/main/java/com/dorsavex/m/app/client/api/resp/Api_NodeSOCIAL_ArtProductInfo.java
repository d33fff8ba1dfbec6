/*
 * Holds everything an art product card needs as flat strings, numbers and flags, plus nested
 * image, activity, rank list and artisan objects; deserialize and serialize pass the whole tree to
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Card of one art product: its titles, image, prices, sale state, activity, ranks, artisan and
 * tracking data.
 */
public class Api_NodeSOCIAL_ArtProductInfo implements JsonSerializable {

    public int id;
    public String productName;
    public String artRenderName;
    public String productAttributesStr;
    public String supplierName;
    public String productLabelStr;
    public boolean hasDetailVideo;
    public boolean isArtLifeCategory;
    /**
     * An int, so a count above 2,147,483,647 cannot be held.
     */
    public int salesCount;
    public String saleType;
    /**
     * Prices arrive as ready strings; this class compares or computes none of them.
     */
    public String priceStr;
    public String underlinePriceStr;
    public String pageLink;
    public String thumbnailUrl;
    public String whiteBgThumbnail;
    public Api_NodePRODUCT_ProductExtraInfo_Image carouselImage;
    public Api_NodeSOCIAL_ArtActivityInfo activityInfo;
    public List<Api_NodeSOCIAL_ArtProductInfo_RankInfo> rankInfos;
    public Api_NodeUSER_SimpleUserInfo artisanInfo;
    public String commissionDesc;
    /**
     * These tracking strings are only carried; nothing in this class reads them.
     */
    public String traceId;
    public String expId;
    public String recallId;
    public String extrapayload;
    public String ABTestValue;
    public String _vid;

    public static Api_NodeSOCIAL_ArtProductInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_ArtProductInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

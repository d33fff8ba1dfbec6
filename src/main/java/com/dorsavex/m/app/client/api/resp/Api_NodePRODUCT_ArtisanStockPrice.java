/*
 * Carries an artisan product card's media, titles, sku thumbnails and link, plus its sale, stock,
 * price and tag fields. The price and tag types belong to the Api_PRODUCT_ family, not
 * Api_NodePRODUCT_.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Sale info of an artisan product: images, titles and link.
 */
public class Api_NodePRODUCT_ArtisanStockPrice implements JsonSerializable {

    public String videoUrl;
    public String thumbnailUrl;
    public String productName;
    public String secondTitle;
    /**
     * Thumbnail links as plain strings, one per list entry; null when unset.
     */
    public List<String> skuThumbnailList;
    public String linkUrl;
    /** Sale, stock, price and tags: the fields the card hands on to a StockPrice3. */
    public boolean onSale;
    public int stock;
    public Api_PRODUCT_SPUPriceInfo priceInfo;
    /**
     * Holds Api_PRODUCT_BriefTag, not the Api_NodePRODUCT_BriefTag declared alongside.
     */
    public List<Api_PRODUCT_BriefTag> tagList2;

    public static Api_NodePRODUCT_ArtisanStockPrice deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ArtisanStockPrice.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

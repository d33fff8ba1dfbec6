/*
 * Maps one front-category product to and from JSON through ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One product of a front category: its type and, for art and auction products, their cards.
 */
public class Api_NodeSEARCH_SearchFCategoryV4Product implements JsonSerializable {

    /**
     * type is a String. The class holds both artSpuInfo and auctionSpuInfo and enforces no link
     * between them and type, so either may be null whatever type says.
     */
    public String type;
    public Api_NodeUSERREC_EArtCard artSpuInfo;
    public Api_NodeUSERREC_AuctionProductCard auctionSpuInfo;
    public String trackingEventMore;

    public static Api_NodeSEARCH_SearchFCategoryV4Product deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCH_SearchFCategoryV4Product.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

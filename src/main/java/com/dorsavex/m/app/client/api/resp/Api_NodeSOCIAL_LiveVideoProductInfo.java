/*
 * Describes one live room product with flat fields, a tag list and nested art and auction objects;
 * deserialize and serialize pass the whole tree to ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One product in a live room's cart: its name, image, note, prices in cents, stock, tags, art or
 * auction information.
 */
public class Api_NodeSOCIAL_LiveVideoProductInfo implements JsonSerializable {

    public int id;
    public String spuType;
    public String productName;
    public String thumbnailUrl;
    public String spuNote;
    public String pageLink;
    public int rank;
    public boolean onSale;
    public int stock;
    /**
     * Price and dailyPrice are ints, so amounts above 2,147,483,647 cannot be held.
     */
    public int price;
    public int dailyPrice;
    public List<Api_PRODUCT_BriefTag> tagList2;
    public Api_NodeSOCIAL_ArtProductInfo artInfo;
    /**
     * Art and auction data sit in separate nested fields; either may be null on a fresh instance.
     */
    public Api_NodeSOCIAL_LiveVideoProductInfo_AuctionInfo auctionInfo;

    public static Api_NodeSOCIAL_LiveVideoProductInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_LiveVideoProductInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Describes a lot found by search with its activity, spu and sku ids, name, thumbnail, current
 * price, bid count and auction state, converted to and from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * An auction product found by the auction search.
 */
public class Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct implements JsonSerializable {

    public int amActivityId;
    public int spuId;
    public int skuId;
    public String productName;
    public String thumbnailUrl;
    /** In cents. */
    public int currentPrice;
    public int bidCount;
    /**
     * A free string; this class defines no fixed set of states.
     */
    public String auctionState;

    public static Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

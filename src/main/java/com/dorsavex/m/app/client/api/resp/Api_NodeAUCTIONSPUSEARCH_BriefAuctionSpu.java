/*
 * Gives a short lot entry, made of its auction state, a topSku flag and spu and sku ids, used in
 * allAuctionSpuInfoList of Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchResult; ApiJson
 * converts it.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Short entry of a lot in an auction activity.
 */
public class Api_NodeAUCTIONSPUSEARCH_BriefAuctionSpu implements JsonSerializable {

    public String auctionState;
    /**
     * A primitive, so it is false when never set.
     */
    public boolean topSku;
    public int spuId;
    public int skuId;

    public static Api_NodeAUCTIONSPUSEARCH_BriefAuctionSpu deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONSPUSEARCH_BriefAuctionSpu.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

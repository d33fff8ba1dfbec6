/*
 * Assembles the auction channel page from three parts: banner list, activity groups and a product
 * feed. Each part nests its own types, so one ApiJson read builds the whole page tree.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * The auction channel page: banners, activity groups and the product feed.
 */
public class Api_NodeAUCTIONCLIENT_GetAuctionChannelResp implements JsonSerializable {

    /**
     * Banners in list form, each with a resource id, image and link.
     */
    public List<Api_NodeAUCTIONCLIENT_AuctionPositionBanners> positionBanners;
    /**
     * Each group holds a header and its activity cards, which in turn hold schedules.
     */
    public List<Api_NodeAUCTIONCLIENT_AuctionActivityGroup> auctionActivityGroup;
    /**
     * The feed type belongs to the product search node, not to the auction client types.
     */
    public Api_NodeAUCTIONPRODUCTSEARCH_AuctionFeedResult auctionProductFeedV2;

    public static Api_NodeAUCTIONCLIENT_GetAuctionChannelResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_GetAuctionChannelResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

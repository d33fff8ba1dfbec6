/*
 * Wraps the similar lots as a list of Api_NodeAUCTIONSPUSEARCH_AuctionSpuCardInfo cards, converted
 * via ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Lots recommended as similar to a lot.
 */
public class Api_NodeAuctionSimAuctionSpuRecResp implements JsonSerializable {

    /**
     * A List reference, so it may be null as well as empty, and both need handling before cards
     * are shown.
     */
    public List<Api_NodeAUCTIONSPUSEARCH_AuctionSpuCardInfo> simAuctionSpuList;

    public static Api_NodeAuctionSimAuctionSpuRecResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAuctionSimAuctionSpuRecResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

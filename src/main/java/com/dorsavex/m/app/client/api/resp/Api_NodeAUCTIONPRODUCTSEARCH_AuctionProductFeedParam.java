/*
 * Builds the feed request from a nested Api_NodeAUCTIONSPUSEARCH_SessionRequest for paging, a
 * sortType string and a sortAsc flag, serialized to JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Request body of the auction channel feed: paging session and sort order.
 */
public class Api_NodeAUCTIONPRODUCTSEARCH_AuctionProductFeedParam implements JsonSerializable {

    public Api_NodeAUCTIONSPUSEARCH_SessionRequest sessionRequest;
    public String sortType;
    /**
     * A primitive, so it is false when never set.
     */
    public boolean sortAsc;

    public static Api_NodeAUCTIONPRODUCTSEARCH_AuctionProductFeedParam deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONPRODUCTSEARCH_AuctionProductFeedParam.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

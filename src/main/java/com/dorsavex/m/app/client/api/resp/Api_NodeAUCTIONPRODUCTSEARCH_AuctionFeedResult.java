/*
 * Wraps one page of feed items as a list of Api_DynamicEntity, converted to and from JSON through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One page of the auction channel feed.
 */
public class Api_NodeAUCTIONPRODUCTSEARCH_AuctionFeedResult implements JsonSerializable {

    /**
     * The element type is shared with Api_NodeAUCTIONSPUSEARCH_AuctionProductSearchResult, so both
     * results carry entries of the same kind.
     */
    public List<Api_DynamicEntity> dynamicEntityList;

    public static Api_NodeAUCTIONPRODUCTSEARCH_AuctionFeedResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONPRODUCTSEARCH_AuctionFeedResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Carries the lots of one activity: top lots as full Api_NodeAUCTIONCLIENT_LotAuctionInfo objects,
 * all lots as lighter Api_NodeAUCTIONSPUSEARCH_BriefAuctionSpu entries, a total count, refresh and
 * entry flags, and the Api_NodeAUCTIONSPUSEARCH_ClientAuctionFilter groups, converted via ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Lots of one auction activity: the top lots with their auction state, all lots, and the filters offered.
 */
public class Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchResult implements JsonSerializable {

    public List<Api_NodeAUCTIONCLIENT_LotAuctionInfo> topAuctionSpuInfoList;
    public List<Api_NodeAUCTIONSPUSEARCH_BriefAuctionSpu> allAuctionSpuInfoList;
    /**
     * Kept apart from the list sizes; nothing here checks it against allAuctionSpuInfoList.
     */
    public int activitySpuTotal;
    public boolean isRefreshData;
    public boolean showEntry;
    public List<Api_NodeAUCTIONSPUSEARCH_ClientAuctionFilter> filters;

    public static Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

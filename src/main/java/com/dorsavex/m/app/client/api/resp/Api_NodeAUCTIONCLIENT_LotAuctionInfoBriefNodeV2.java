/*
 * Holds a short lot entry inside a schedule, made of ids, a thumbnail and a recommended reason,
 * converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Short entry of a lot in a schedule, with the reason it is recommended.
 */
public class Api_NodeAUCTIONCLIENT_LotAuctionInfoBriefNodeV2 implements JsonSerializable {

    /**
     * spuId and skuId are both primitive ints that read 0 when unset.
     */
    public int spuId;
    public String recommendedReason;
    public int skuId;
    public String thumbnailUrl;

    public static Api_NodeAUCTIONCLIENT_LotAuctionInfoBriefNodeV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_LotAuctionInfoBriefNodeV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

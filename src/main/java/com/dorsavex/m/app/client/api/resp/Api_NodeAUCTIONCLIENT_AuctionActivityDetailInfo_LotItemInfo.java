/*
 * Wraps a single skuId for one lot in the lot switcher and converts it to and from a Gson
 * JsonObject through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One lot of an auction activity, offered in the lot switcher.
 */
public class Api_NodeAUCTIONCLIENT_AuctionActivityDetailInfo_LotItemInfo implements JsonSerializable {

    /**
     * Primitive, so a lot entry always has some skuId value, 0 when none was set.
     */
    public int skuId;

    public static Api_NodeAUCTIONCLIENT_AuctionActivityDetailInfo_LotItemInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_AuctionActivityDetailInfo_LotItemInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

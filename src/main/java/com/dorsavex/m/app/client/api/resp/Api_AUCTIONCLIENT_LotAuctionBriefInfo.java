/*
 * Brief lot state mapped through ApiJson and nested in Api_AUCTIONCLIENT_AuctionLotCardInfo. It
 * holds the activity, spu and sku ids, thumbnail, product name, lot number, and the current and
 * proxy target prices. It also holds the auction and result states as strings, a video tag flag, a
 * proxy cancel deadline and a verification tip.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.Date;

/**
 * Brief auction state of a lot as shown in the user's auction records (prices in cents).
 */
public class Api_AUCTIONCLIENT_LotAuctionBriefInfo implements JsonSerializable {

    public int amActivityId;
    public int spuId;
    public int skuId;
    public String thumbnailUrl;
    public String productName;
    public int lotNo;
    /**
     * In cents, so 123456 stands for 1234.56.
     */
    public int currentPrice;
    public int proxyTargetPrice;
    public String auctionState;
    public String auctionResultState;
    public boolean isShowVideoTag;
    public Date cancelProxyEndTime;
    public String userVerifiedTip;

    public static Api_AUCTIONCLIENT_LotAuctionBriefInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_LotAuctionBriefInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

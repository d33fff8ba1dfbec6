/*
 * Builds the auctionClient.getLotAuctionInfoV3 call for a lot named by activity id and SKU id,
 * with spuId as an optional extra, and reads the reply as a LotAuctionInfo.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_LotAuctionInfo;

/**
 * Fetches the auction state of one lot.
 */
public class AuctionClient_GetLotAuctionInfoV3 extends ApiCall<Api_AUCTIONCLIENT_LotAuctionInfo> {

    /**
     * Holds the last value passed to setSpuId. It stays 0 if the setter was never called, and in
     * that case no spuId parameter exists.
     */
    private int spuId;

    public AuctionClient_GetLotAuctionInfoV3(int amActivityId, int skuId) {
        super("auctionClient.getLotAuctionInfoV3", 0);
        setOrigin("api-gateway");
        params.put("amActivityId", String.valueOf(amActivityId));
        params.put("skuId", String.valueOf(skuId));
    }

    public int getSpuId() {
        return spuId;
    }

    /**
     * Writes the field and the parameter together, so getSpuId always matches the last spuId put
     * into params.
     */
    public void setSpuId(int spuId) {
        this.spuId = spuId;
        params.put("spuId", String.valueOf(spuId));
    }

    @Override
    protected Api_AUCTIONCLIENT_LotAuctionInfo getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_AUCTIONCLIENT_LotAuctionInfo::deserialize);
    }
}

/*
 * Builds the auctionClient.getLotDetailWithUserInfo call for one spuId, with skuId as an optional
 * extra, and reads the reply as a LotDetailWithUserInfo.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_LotDetailWithUserInfo;

/**
 * Fetches a lot's details together with the user's bidding state.
 */
public class AuctionClient_GetLotDetailWithUserInfo extends ApiCall<Api_AUCTIONCLIENT_LotDetailWithUserInfo> {

    /**
     * Reads 0 until setSkuId is called. Until then the call carries only spuId.
     */
    private int skuId;

    public AuctionClient_GetLotDetailWithUserInfo(int spuId) {
        super("auctionClient.getLotDetailWithUserInfo", 1);
        setOrigin("api-gateway");
        params.put("spuId", String.valueOf(spuId));
    }

    public int getSkuId() {
        return skuId;
    }

    /**
     * Keeps the field and the skuId parameter in step, so a second call replaces the earlier SKU,
     * e.g. 10 then 12 leaves 12.
     */
    public void setSkuId(int skuId) {
        this.skuId = skuId;
        params.put("skuId", String.valueOf(skuId));
    }

    @Override
    protected Api_AUCTIONCLIENT_LotDetailWithUserInfo getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_AUCTIONCLIENT_LotDetailWithUserInfo::deserialize);
    }
}

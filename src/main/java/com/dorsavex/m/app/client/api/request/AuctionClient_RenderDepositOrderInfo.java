/*
 * Builds the auctionClient.renderDepositOrderInfo call, whose parameters are all optional and
 * supplied through setters, and reads the reply as a DepositOrderRespV2. Each setter stores the
 * value in its field and writes the matching parameter, so the getters report what was last set.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONCLIENT_DepositOrderRespV2;

/**
 * Renders the user's deposit order page.
 */
public class AuctionClient_RenderDepositOrderInfo extends ApiCall<Api_AUCTIONCLIENT_DepositOrderRespV2> {

    /**
     * Int fields read 0 and string fields read null until their setters run. Only the setters that
     * were actually called contribute parameters.
     */
    private int amActivityId;
    private int depositAmount;
    private String platform;
    private int skuId;
    private String source;

    public AuctionClient_RenderDepositOrderInfo() {
        super("auctionClient.renderDepositOrderInfo", 1);
        setOrigin("api-gateway");
    }

    public int getAmActivityId() {
        return amActivityId;
    }

    public void setAmActivityId(int amActivityId) {
        this.amActivityId = amActivityId;
        params.put("amActivityId", String.valueOf(amActivityId));
    }

    public int getDepositAmount() {
        return depositAmount;
    }

    /**
     * The amount goes out as decimal text, e.g. 500 becomes "500". It is not checked for zero or
     * negative values.
     */
    public void setDepositAmount(int depositAmount) {
        this.depositAmount = depositAmount;
        params.put("depositAmount", String.valueOf(depositAmount));
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
        // A null platform is stored in the field but not put into params. If a non-null value was
        // set earlier, that value stays in params while getPlatform returns null.
        if (platform != null) {
            params.put("platform", platform);
        }
    }

    public int getSkuId() {
        return skuId;
    }

    /**
     * Updates skuId and the parameter together. Calling it again replaces the earlier SKU.
     */
    public void setSkuId(int skuId) {
        this.skuId = skuId;
        params.put("skuId", String.valueOf(skuId));
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
        // Same null rule as setPlatform: null updates the field but adds nothing to params and
        // removes nothing already there.
        if (source != null) {
            params.put("source", source);
        }
    }

    @Override
    protected Api_AUCTIONCLIENT_DepositOrderRespV2 getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_AUCTIONCLIENT_DepositOrderRespV2::deserialize);
    }
}

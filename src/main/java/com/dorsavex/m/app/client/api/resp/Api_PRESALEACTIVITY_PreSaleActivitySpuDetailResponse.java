/*
 * Reports a product's presale state as two parts: the activity data in an
 * Api_PRESALEACTIVITY_PreSaleActivitySpuInfo, and the boolean isDepositPayTime. The whole reply,
 * nested activity included, is read and written through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Presale state of a product.
 */
public class Api_PRESALEACTIVITY_PreSaleActivitySpuDetailResponse implements JsonSerializable {

    public Api_PRESALEACTIVITY_PreSaleActivitySpuInfo preSaleActivitySpuInfo;
    public boolean isDepositPayTime;

    public static Api_PRESALEACTIVITY_PreSaleActivitySpuDetailResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRESALEACTIVITY_PreSaleActivitySpuDetailResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

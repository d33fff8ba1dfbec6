/*
 * Gives one presale SKU its deposit and total as long values keyed by skuId. It is the element
 * type of skuList in Api_PRESALEACTIVITY_PreSaleActivitySpuInfo.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Deposit and total amount of one presale SKU.
 */
public class Api_PRESALEACTIVITY_PreSaleActivitySpuInfo_SkuDepositInfo implements JsonSerializable {

    public int skuId;
    public long depositAmount;
    public long totalAmount;

    public static Api_PRESALEACTIVITY_PreSaleActivitySpuInfo_SkuDepositInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRESALEACTIVITY_PreSaleActivitySpuInfo_SkuDepositInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

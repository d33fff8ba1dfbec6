/*
 * Describes one presale activity for a product. It holds the activity id, deposit and total
 * amounts as min and max long pairs, and a per-SKU list in skuList. The whole structure is mapped
 * through ApiJson in a single call.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Presale activity of a product, with the deposit and total amounts of its SKUs.
 */
public class Api_PRESALEACTIVITY_PreSaleActivitySpuInfo implements JsonSerializable {

    public int activityId;
    public long minDepositAmount;
    public long maxDepositAmount;
    public long minTotalAmount;
    public long maxTotalAmount;
    /**
     * Each entry carries one skuId with its own depositAmount and totalAmount.
     */
    public List<Api_PRESALEACTIVITY_PreSaleActivitySpuInfo_SkuDepositInfo> skuList;

    public static Api_PRESALEACTIVITY_PreSaleActivitySpuInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRESALEACTIVITY_PreSaleActivitySpuInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

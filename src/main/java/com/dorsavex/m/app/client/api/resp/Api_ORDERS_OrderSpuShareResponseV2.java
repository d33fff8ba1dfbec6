/*
 * Returns an order's shareable products as two lists: productInfoList holds SKUs with their
 * product summaries, and skuRelationshipInfos holds SKU-to-activity links. deserialize fills both
 * lists and every nested element in a single ApiJson.read call on this class.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Products of an order that can be shared.
 */
public class Api_ORDERS_OrderSpuShareResponseV2 implements JsonSerializable {

    public List<Api_PRODUCT_ProductSkuInfo> productInfoList;
    /** The activity each sku of the order was bought in. */
    public List<Api_ORDERS_OrderSpuShareResponseV2_SkuRelationshipInfo> skuRelationshipInfos;

    public static Api_ORDERS_OrderSpuShareResponseV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ORDERS_OrderSpuShareResponseV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

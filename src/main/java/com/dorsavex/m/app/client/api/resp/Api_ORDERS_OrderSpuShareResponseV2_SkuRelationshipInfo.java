/*
 * Pairs a SKU id with an activity id as two int fields. It is the element type of
 * skuRelationshipInfos in Api_ORDERS_OrderSpuShareResponseV2 and converts to and from JSON through
 * ApiJson, like that parent.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Links a SKU of a shared order to its activity.
 */
public class Api_ORDERS_OrderSpuShareResponseV2_SkuRelationshipInfo implements JsonSerializable {

    public int skuId;
    public int activityId;

    public static Api_ORDERS_OrderSpuShareResponseV2_SkuRelationshipInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ORDERS_OrderSpuShareResponseV2_SkuRelationshipInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

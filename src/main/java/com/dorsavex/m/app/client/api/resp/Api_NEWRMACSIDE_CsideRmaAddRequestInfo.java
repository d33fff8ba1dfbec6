/*
 * Holds the sub-order number, an idempotency string and the order item ids, converted through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Request for a compensation after-sale for items of an order.
 */
public class Api_NEWRMACSIDE_CsideRmaAddRequestInfo implements JsonSerializable {

    public String subOrderNo;
    public String idempotentId;
    /**
     * A plain int array, null on a new instance; duplicates and order are kept as given, because
     * nothing here checks them.
     */
    public int[] orderItemIds;

    public static Api_NEWRMACSIDE_CsideRmaAddRequestInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NEWRMACSIDE_CsideRmaAddRequestInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

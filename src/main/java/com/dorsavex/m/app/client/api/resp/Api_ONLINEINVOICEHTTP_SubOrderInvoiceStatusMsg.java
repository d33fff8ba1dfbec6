/*
 * Declares no fields of its own, so deserialize and serialize only pass this class literal or
 * instance to ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Invoice status of an order.
 */
public class Api_ONLINEINVOICEHTTP_SubOrderInvoiceStatusMsg implements JsonSerializable {

    /**
     * Returns what ApiJson.read yields for this class, unchanged.
     */
    public static Api_ONLINEINVOICEHTTP_SubOrderInvoiceStatusMsg deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ONLINEINVOICEHTTP_SubOrderInvoiceStatusMsg.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

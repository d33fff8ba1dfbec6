/*
 * Holds one score as text and converts to and from a Gson JsonObject through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Overall score of a supplier.
 */
public class Api_NodeSUPPLIERSHOP_SupplierShopInfo_SupplierScore implements JsonSerializable {

    /**
     * The score is a String, not a number, so any arithmetic on it needs parsing by the caller.
     */
    public String score;

    public static Api_NodeSUPPLIERSHOP_SupplierShopInfo_SupplierScore deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSUPPLIERSHOP_SupplierShopInfo_SupplierScore.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

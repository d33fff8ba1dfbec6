/*
 * Wraps a display flag and a nested supplier score, and converts to and from a Gson JsonObject
 * through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Score of a shop and whether it is shown.
 */
public class Api_NodeSUPPLIERSHOP_SupplierShopInfo_ShopScore implements JsonSerializable {

    public boolean showDsr;
    /**
     * Left null until assigned, so callers reading its score check this reference first.
     */
    public Api_NodeSUPPLIERSHOP_SupplierShopInfo_SupplierScore supplierScore;

    public static Api_NodeSUPPLIERSHOP_SupplierShopInfo_ShopScore deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSUPPLIERSHOP_SupplierShopInfo_ShopScore.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Carries one shop search entity through JSON, with the supplier shop info as a nested object.
 * deserialize reads with ApiJson.read, and serialize writes with ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One shop in search results with its tracking payload.
 */
public class Api_NodeSEARCH_SearchShopInfoEntity implements JsonSerializable {

    public int id;
    public Api_NodeSUPPLIERSHOP_SupplierShopInfo info;
    /**
     * extrapayload is a single String, kept as set and not parsed here.
     */
    public String extrapayload;

    public static Api_NodeSEARCH_SearchShopInfoEntity deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCH_SearchShopInfoEntity.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Declares no fields, so an instance carries no state; its two methods only delegate to ApiJson
 * with this class.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Answer of the store stock query of a product.
 */
public class Api_NodeSTOREPRODUCT_StoreStockInfo_Resp implements JsonSerializable {

    public static Api_NodeSTOREPRODUCT_StoreStockInfo_Resp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSTOREPRODUCT_StoreStockInfo_Resp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

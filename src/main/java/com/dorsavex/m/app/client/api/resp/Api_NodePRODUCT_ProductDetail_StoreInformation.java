/*
 * Pairs a show flag with store options kept as untyped JsonObjects, converted with ApiJson;
 * storeOptions stays null until assigned, whatever the flag says.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Offline store stock of a product: whether it is shown and the store options.
 */
public class Api_NodePRODUCT_ProductDetail_StoreInformation implements JsonSerializable {

    /**
     * isShowStoreInfo is false until a value is assigned.
     */
    public boolean isShowStoreInfo;
    public List<JsonObject> storeOptions;

    public static Api_NodePRODUCT_ProductDetail_StoreInformation deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ProductDetail_StoreInformation.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Answer type for one collection's detail; it declares no fields, so it only supplies a class for
 * ApiJson to read into and write from.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Detail of one digital collection.
 */
public class Api_NodeNFT_GetNftCollectionInfoResult implements JsonSerializable {

    public static Api_NodeNFT_GetNftCollectionInfoResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeNFT_GetNftCollectionInfoResult.class);
    }

    /**
     * Returns ApiJson.write applied to this instance.
     */
    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

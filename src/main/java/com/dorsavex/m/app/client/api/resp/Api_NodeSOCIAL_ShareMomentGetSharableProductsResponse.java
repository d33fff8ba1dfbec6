/*
 * Declares no fields, so an instance carries no state; deserialize and serialize only delegate to
 * ApiJson with this class.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Products the user may share to moments.
 */
public class Api_NodeSOCIAL_ShareMomentGetSharableProductsResponse implements JsonSerializable {

    /**
     * Returns a typed instance with no readable fields.
     */
    public static Api_NodeSOCIAL_ShareMomentGetSharableProductsResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_ShareMomentGetSharableProductsResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Declares no fields, so it carries no state; it still converts to and from JSON through ApiJson
 * like its neighbours.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * New art product entry in the body of a post or art page.
 */
public class Api_NodeSOCIAL_ArtNewProductInfo implements JsonSerializable {

    public static Api_NodeSOCIAL_ArtNewProductInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_ArtNewProductInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

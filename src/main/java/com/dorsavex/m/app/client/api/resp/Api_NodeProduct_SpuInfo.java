/*
 * Wraps a post or art page's product entry for JSON through ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A product entry in the body of a post or art page.
 */
public class Api_NodeProduct_SpuInfo implements JsonSerializable {

    /**
     * Held as a raw JsonObject, so its inner fields are not mapped to Java fields here, and
     * callers read them by key.
     */
    public JsonObject productInfo;

    public static Api_NodeProduct_SpuInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeProduct_SpuInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

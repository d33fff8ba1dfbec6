/*
 * Holds only the gift product's name, as a single string read and written through ApiJson;
 * deserialize and serialize keep no state besides this field.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One gift product of a full-gift activity.
 */
public class Api_NodePRODUCT_ProductGift implements JsonSerializable {

    public String name;

    public static Api_NodePRODUCT_ProductGift deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ProductGift.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Maps one ranking board product to and from JSON through ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A product shown on a ranking board: its thumbnail.
 */
public class Api_NodeSEARCH_BoardInfo_Product implements JsonSerializable {

    /**
     * The only field, so a board product carries just this image url. It is null on a new
     * instance.
     */
    public String thumbnailUrl;

    public static Api_NodeSEARCH_BoardInfo_Product deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCH_BoardInfo_Product.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

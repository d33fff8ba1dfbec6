/*
 * Converts a search resource banner between JSON and Java via ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Resource banner shown with a product search.
 */
public class Api_NodeSEARCH_UrmImgLink implements JsonSerializable {

    /**
     * The class declares no fields, so an instance holds no data of its own.
     */
    public static Api_NodeSEARCH_UrmImgLink deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCH_UrmImgLink.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

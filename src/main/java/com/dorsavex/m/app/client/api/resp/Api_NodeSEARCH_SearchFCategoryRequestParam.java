/*
 * Converts a front-category search's parameters between JSON and Java, with the page window as a
 * nested object. deserialize goes through ApiJson.read, and serialize through ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Parameters of a front-category product search sent to the gateway.
 */
public class Api_NodeSEARCH_SearchFCategoryRequestParam implements JsonSerializable {

    /** The front category searched in. */
    public long fCategoryId;
    /**
     * Uses Api_NodeSEARCH_PageParameter and is null on a new instance unless a caller sets it.
     */
    public Api_NodeSEARCH_PageParameter page;

    public static Api_NodeSEARCH_SearchFCategoryRequestParam deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCH_SearchFCategoryRequestParam.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

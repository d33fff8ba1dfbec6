/*
 * Holds only the page size limit used when paging recommendations.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Paging of product recommendations.
 */
public class Api_NodePRODUCTREC_PageParameter implements JsonSerializable {

    /**
     * Primitive, so 0 when unset; no bounds are checked here.
     */
    public int limit;

    public static Api_NodePRODUCTREC_PageParameter deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCTREC_PageParameter.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

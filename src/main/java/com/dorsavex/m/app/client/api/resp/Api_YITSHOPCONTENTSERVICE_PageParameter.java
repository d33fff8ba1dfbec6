/*
 * Wire object carrying offset and limit for a paged content query, turned into JSON by ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Paging of a content query.
 */
public class Api_YITSHOPCONTENTSERVICE_PageParameter implements JsonSerializable {

    /**
     * Primitive ints are always written, even when unset. A limit left at 0 goes out as 0 rather
     * than being omitted.
     */
    public int offset;
    public int limit;

    public static Api_YITSHOPCONTENTSERVICE_PageParameter deserialize(JsonObject json) {
        return ApiJson.read(json, Api_YITSHOPCONTENTSERVICE_PageParameter.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

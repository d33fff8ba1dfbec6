/*
 * Holds an offset and a limit for paging, and converts to and from a Gson JsonObject through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Page of an order search: offset and size.
 */
public class Api_ORDERSEARCH_PageParameter implements JsonSerializable {

    /**
     * Both are primitive ints that start at 0, so an unset page has limit 0.
     */
    public int offset;
    public int limit;

    public static Api_ORDERSEARCH_PageParameter deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ORDERSEARCH_PageParameter.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

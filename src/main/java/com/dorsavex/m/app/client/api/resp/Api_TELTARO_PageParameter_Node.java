/*
 * Offset-and-limit paging of a topic query, converted to and from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Paging of a topic query.
 */
public class Api_TELTARO_PageParameter_Node implements JsonSerializable {

    public int offset;
    /**
     * Both fields are primitive ints that hold 0 until set, and a limit of 0 is not rejected here.
     */
    public int limit;

    public static Api_TELTARO_PageParameter_Node deserialize(JsonObject json) {
        return ApiJson.read(json, Api_TELTARO_PageParameter_Node.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

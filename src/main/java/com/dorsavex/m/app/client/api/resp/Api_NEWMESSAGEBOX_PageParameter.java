/*
 * Holds offset and limit ints for a message box request and converts through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Paging window (offset and limit) for message box lists.
 */
public class Api_NEWMESSAGEBOX_PageParameter implements JsonSerializable {

    /**
     * Both start at 0, and nothing here checks their range, so negative values are passed on
     * unchanged.
     */
    public int offset;
    public int limit;

    public static Api_NEWMESSAGEBOX_PageParameter deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NEWMESSAGEBOX_PageParameter.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

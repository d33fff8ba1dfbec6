/*
 * Wire object carrying offset and limit for a paged comment query, turned into JSON by ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Paging of a comment query.
 */
public class Api_YITSHOPCOMMENTSERVICE_PageParameter implements JsonSerializable {

    /**
     * Both ints default to 0. Unlike null fields they are always written, so an unset limit goes
     * out as 0.
     */
    public int offset;
    public int limit;

    public static Api_YITSHOPCOMMENTSERVICE_PageParameter deserialize(JsonObject json) {
        return ApiJson.read(json, Api_YITSHOPCOMMENTSERVICE_PageParameter.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

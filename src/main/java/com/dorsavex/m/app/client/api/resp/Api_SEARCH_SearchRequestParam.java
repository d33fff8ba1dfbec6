/*
 * A general product search condition with no declared fields. ApiJson does all the conversion in
 * both directions.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Product search condition.
 */
public class Api_SEARCH_SearchRequestParam implements JsonSerializable {

    public static Api_SEARCH_SearchRequestParam deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SEARCH_SearchRequestParam.class);
    }

    /**
     * Returns whatever ApiJson.write builds from this instance.
     */
    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

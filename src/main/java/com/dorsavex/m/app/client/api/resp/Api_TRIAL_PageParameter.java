/*
 * Offset-and-limit paging of a trial review query, converted to and from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Paging of a trial review query.
 */
public class Api_TRIAL_PageParameter implements JsonSerializable {

    /**
     * This type has the same two fields as Api_TELTARO_PageParameter_Node but is separate from it.
     * Both fields are primitive ints that start at 0.
     */
    public int offset;
    public int limit;

    public static Api_TRIAL_PageParameter deserialize(JsonObject json) {
        return ApiJson.read(json, Api_TRIAL_PageParameter.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Wraps the list of resource positions answered to an Api_URDM_ResourceContentRequest in a JSON
 * object, so it can go through ApiJson like the other types.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Contents of the requested resource positions.
 */
public class Api_URDM_ResourceContentResponse implements JsonSerializable {

    /**
     * Entries carry their own resourceId, so a reader can match them to the requested ids by that
     * field rather than by position in the list.
     */
    public List<Api_URDM_ResourceContentEntity> resourceContentEntityList;

    public static Api_URDM_ResourceContentResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_URDM_ResourceContentResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

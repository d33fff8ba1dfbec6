/*
 * Names a page and the resource positions on it whose contents are wanted. The answer comes back
 * as an Api_URDM_ResourceContentResponse.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Request for the contents of resource positions.
 */
public class Api_URDM_ResourceContentRequest implements JsonSerializable {

    public String pageId;
    /**
     * Identifiers of the wanted positions. They match Api_URDM_ResourceContentEntity.resourceId in
     * the answer.
     */
    public List<String> resourceIdList;

    public static Api_URDM_ResourceContentRequest deserialize(JsonObject json) {
        return ApiJson.read(json, Api_URDM_ResourceContentRequest.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

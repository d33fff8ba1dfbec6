/*
 * Holds an exhibition's body as a list of dynamic entities plus one description url, and converts
 * both to and from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Detail of an art exhibition: its body entities and support description page.
 */
public class Api_NodeSOCIAL_GetArtExhibitionsDetailResponse implements JsonSerializable {

    /**
     * Null on a fresh instance, so callers iterating it must handle that case.
     */
    public List<Api_DynamicEntity> dynamicEntityList;
    public String supportDescriptionUrl;

    public static Api_NodeSOCIAL_GetArtExhibitionsDetailResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_GetArtExhibitionsDetailResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

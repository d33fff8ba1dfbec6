/*
 * Describes one resource position and the materials it offers, as one element of
 * Api_URDM_ResourceContentResponse. Each material in the list carries its own timing, links and
 * display limits.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A resource position (ad slot) with its materials.
 */
public class Api_URDM_ResourceContentEntity implements JsonSerializable {

    public String resourceId;
    public String resourceName;
    public String viewType;
    public String bizType;
    /**
     * A primitive boolean, so an unset flag reads as false and cannot be told apart from an
     * explicit false.
     */
    public boolean closable;
    /**
     * Several materials can share one position, and each is described by an
     * Api_URDM_MaterialContentEntity.
     */
    public List<Api_URDM_MaterialContentEntity> materialEntityList;

    public static Api_URDM_ResourceContentEntity deserialize(JsonObject json) {
        return ApiJson.read(json, Api_URDM_ResourceContentEntity.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

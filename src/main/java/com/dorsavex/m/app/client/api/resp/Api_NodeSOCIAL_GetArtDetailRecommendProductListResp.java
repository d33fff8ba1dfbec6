/*
 * Wraps a single list of dynamic entities and converts it to and from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Products recommended on an artwork's detail page, as dynamic entities.
 */
public class Api_NodeSOCIAL_GetArtDetailRecommendProductListResp implements JsonSerializable {

    /**
     * Entries are Api_DynamicEntity, not a product type, so this class fixes no product shape.
     */
    public List<Api_DynamicEntity> list;

    public static Api_NodeSOCIAL_GetArtDetailRecommendProductListResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_GetArtDetailRecommendProductListResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

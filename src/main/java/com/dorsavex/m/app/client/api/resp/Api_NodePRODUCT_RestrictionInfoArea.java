/*
 * Holds the restriction's reason and detail texts with a list of area ids, converted with ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Area restriction of a product: the reason, the detail text and the restricted area ids.
 */
public class Api_NodePRODUCT_RestrictionInfoArea implements JsonSerializable {

    public String reason;
    public String detail;
    /**
     * The ids are boxed Integers, so the list type allows null elements; compare them with equals
     * rather than ==, because boxed values outside the cached range are distinct objects.
     */
    public List<Integer> areaIds;

    public static Api_NodePRODUCT_RestrictionInfoArea deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_RestrictionInfoArea.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

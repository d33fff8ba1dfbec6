/*
 * Maps one filter value to and from JSON through ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One value of a search filter group.
 */
public class Api_NodeSEARCH_FacetItemValue implements JsonSerializable {

    /**
     * The numeric id is kept apart from the shown valueText. It is an int and is 0 on a new
     * instance.
     */
    public int valueId;
    public String valueText;
    public String outSpm;
    public String sideSpm;

    public static Api_NodeSEARCH_FacetItemValue deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCH_FacetItemValue.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Carries one search filter group and its values through JSON. deserialize reads with
 * ApiJson.read, and serialize writes with ApiJson.write. Api_NodeSEARCH_SearchRequestParam sends
 * groups of this same type back as the picked filters.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One search filter group: its type, attribute name, values and whether it shows outside the filter
 * panel.
 */
public class Api_NodeSEARCH_FacetItem implements JsonSerializable {

    public String type;
    public String attributeName;
    public boolean isShowOut;
    /**
     * The group and each of its values carry the same pair of spm Strings, held as set.
     */
    public String outSpm;
    public String sideSpm;
    public List<Api_NodeSEARCH_FacetItemValue> attributeValues;

    public static Api_NodeSEARCH_FacetItem deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCH_FacetItem.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

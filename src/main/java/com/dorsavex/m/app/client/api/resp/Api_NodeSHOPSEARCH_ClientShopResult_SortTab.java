/*
 * Holds one sort option as two public strings; deserialize fills an instance from JSON through
 * ApiJson.read, and serialize writes the same fields back through ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One sort tab of a shop search: its name and sort type.
 */
public class Api_NodeSHOPSEARCH_ClientShopResult_SortTab implements JsonSerializable {

    public String name;
    public String sortType;

    /**
     * Static, so it needs no instance; the class literal tells ApiJson.read which type to build.
     */
    public static Api_NodeSHOPSEARCH_ClientShopResult_SortTab deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSHOPSEARCH_ClientShopResult_SortTab.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Keeps one row of the layer as plain strings plus a list of detail lines; type is free text, so
 * this class accepts any value without checks.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One row of the persuade-to-buy layer: its type, left and right text, description and detail
 * lines.
 */
public class Api_NodePRODUCT_PersuadedBuyLayerItem implements JsonSerializable {

    public String type;
    public String left;
    public String right;
    public String des;
    /**
     * list stays null until assigned.
     */
    public List<String> list;

    public static Api_NodePRODUCT_PersuadedBuyLayerItem deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_PersuadedBuyLayerItem.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

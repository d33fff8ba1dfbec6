/*
 * Holds one entry of Api_NodePRODUCT_Options.values as a name, an image link and a store stock,
 * converted to and from JSON with ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One value of a product option: its name, image and store stock.
 */
public class Api_NodePRODUCT_OptionValues implements JsonSerializable {

    public String name;
    public String imageUrl;
    /**
     * storeStock is an int count, and nothing here keeps it non-negative.
     */
    public int storeStock;

    public static Api_NodePRODUCT_OptionValues deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_OptionValues.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Pairs an option group name with its values, each an Api_NodePRODUCT_OptionValues, and converts
 * the group with ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One option group of a product, such as colour or size, with its values.
 */
public class Api_NodePRODUCT_Options implements JsonSerializable {

    public String name;
    /**
     * Left null by this class until assigned, and nothing here rejects two values with the same
     * name.
     */
    public List<Api_NodePRODUCT_OptionValues> values;

    public static Api_NodePRODUCT_Options deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_Options.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

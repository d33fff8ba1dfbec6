/*
 * Maps one sku's customizing data to and from JSON. deserialize reads a JsonObject into an
 * instance via ApiJson.read, and serialize writes the instance back through ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Customizing information of one sku: its name, delivery date and type.
 */
public class Api_NodePRODUCT_Skus_CustomizingInfo implements JsonSerializable {

    public String name;
    /**
     * The delivery date is a plain String, so it keeps whatever format it was set with and is not
     * parsed here.
     */
    public String deliverDate;
    public String type;

    public static Api_NodePRODUCT_Skus_CustomizingInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_Skus_CustomizingInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

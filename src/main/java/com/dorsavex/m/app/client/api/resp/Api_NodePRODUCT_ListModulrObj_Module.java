/*
 * Describes one layout module and nests two other response types: topStyles holds
 * Api_NodePRODUCT_ListModuleStyleInfo entries and eventData holds
 * Api_NodePRODUCT_ListModulrObj_EventData entries, all converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One module of the product detail page layout: its id, divider styles, image and tracking events.
 */
public class Api_NodePRODUCT_ListModulrObj_Module implements JsonSerializable {

    public int moduleId;
    /**
     * Both lists are left null by this class until a value is assigned, so readers check them
     * before iterating.
     */
    public List<Api_NodePRODUCT_ListModuleStyleInfo> topStyles;
    public String image;
    public List<Api_NodePRODUCT_ListModulrObj_EventData> eventData;

    public static Api_NodePRODUCT_ListModulrObj_Module deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ListModulrObj_Module.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Keeps one tracking event of a module as three strings and moves them between JSON and fields
 * with ApiJson; no parsing of the values happens here.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One tracking event of a product detail module: the event code, its type and its extra properties
 * as JSON text.
 */
public class Api_NodePRODUCT_ListModulrObj_EventData implements JsonSerializable {

    public String event;
    public String eventType;
    /**
     * eventMore stays a raw string, so a caller that needs its properties must parse it
     * separately.
     */
    public String eventMore;

    public static Api_NodePRODUCT_ListModulrObj_EventData deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ListModulrObj_EventData.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds the two module lists of the product detail layout, both typed as
 * Api_NodePRODUCT_ListModulrObj_Module, and converts them to and from JSON with ApiJson.read and
 * ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Module layout of the product detail page: the modules of the product part and of the details
 * part, in display order.
 */
public class Api_NodePRODUCT_ListModulrObj implements JsonSerializable {

    /**
     * Nothing in this class initializes either list, so both stay null until assigned and callers
     * must check before iterating.
     */
    public List<Api_NodePRODUCT_ListModulrObj_Module> productsGroup;
    public List<Api_NodePRODUCT_ListModulrObj_Module> detailsGroup;

    public static Api_NodePRODUCT_ListModulrObj deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ListModulrObj.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

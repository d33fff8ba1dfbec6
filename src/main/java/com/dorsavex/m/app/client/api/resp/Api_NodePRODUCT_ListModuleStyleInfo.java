/*
 * Declares no fields of its own, so an instance read through ApiJson.read offers callers nothing
 * beyond its presence as an element of a module's topStyles list.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Style of one divider drawn above a product detail module.
 */
public class Api_NodePRODUCT_ListModuleStyleInfo implements JsonSerializable {

    public static Api_NodePRODUCT_ListModuleStyleInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ListModuleStyleInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

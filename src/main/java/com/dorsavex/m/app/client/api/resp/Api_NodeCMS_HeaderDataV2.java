/*
 * Holds title and subTitle strings; Api_NodeCMS_ModuleDataV2 carries it as headerData, and both
 * directions pass the object through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Header of a page module.
 */
public class Api_NodeCMS_HeaderDataV2 implements JsonSerializable {

    public String title;
    public String subTitle;

    public static Api_NodeCMS_HeaderDataV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_HeaderDataV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

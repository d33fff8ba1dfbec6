/*
 * Wraps the list of sub-modules that forms a module body; Api_NodeCMS_ModuleDataV2 holds it as
 * bodyData, and both directions go through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Body of a page module, made of sub-modules.
 */
public class Api_NodeCMS_BodyDataV2 implements JsonSerializable {

    public List<Api_NodeCMS_SubModuleDataV2> subModuleDataList;

    public static Api_NodeCMS_BodyDataV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_BodyDataV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

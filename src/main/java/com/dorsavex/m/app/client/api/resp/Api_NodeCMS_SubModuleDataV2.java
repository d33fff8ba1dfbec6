/*
 * Uses Api_DynamicEntity both for each entry in entityList and for setting, so this class doesn't
 * fix the concrete shape of either. It converts through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A sub-module of a page module: its entities and their setting.
 */
public class Api_NodeCMS_SubModuleDataV2 implements JsonSerializable {

    public List<Api_DynamicEntity> entityList;
    /**
     * setting is a single entity, not a list, shared by all entries of entityList.
     */
    public Api_DynamicEntity setting;

    public static Api_NodeCMS_SubModuleDataV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_SubModuleDataV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Root of a CMS page: moduleDataList holds Api_NodeCMS_ModuleDataV2 blocks, each leading down
 * through body, sub-module and entity lists, while navigationList holds Api_CMS_CmsNavigation
 * items. The whole tree is read and written through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * The blocks of one CMS page, top to bottom, and the tabs it gives.
 */
public class Api_NodeCMS_PageDataV2 implements JsonSerializable {

    public List<Api_NodeCMS_ModuleDataV2> moduleDataList;
    public List<Api_CMS_CmsNavigation> navigationList;

    public static Api_NodeCMS_PageDataV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_PageDataV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

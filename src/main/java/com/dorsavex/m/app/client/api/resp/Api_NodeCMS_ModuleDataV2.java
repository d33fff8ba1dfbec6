/*
 * Ties one module together: type and identity strings plus style, header, footer and body objects,
 * each its own JsonSerializable class. Api_NodeCMS_PageDataV2 lists these modules in
 * moduleDataList.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One module of a page: its type, style, header, footer and body.
 */
public class Api_NodeCMS_ModuleDataV2 implements JsonSerializable {

    public String type;
    public String identity;
    public Api_NodeCMS_ModuleStyleV2 styleV2;
    public Api_NodeCMS_HeaderDataV2 headerData;
    public Api_NodeCMS_FooterDataV2 footerData;
    /**
     * Any of the four nested objects stays null unless ApiJson.read assigns it, so check each
     * before use.
     */
    public Api_NodeCMS_BodyDataV2 bodyData;

    public static Api_NodeCMS_ModuleDataV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_ModuleDataV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

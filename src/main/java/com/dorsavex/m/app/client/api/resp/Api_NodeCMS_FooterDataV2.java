/*
 * Holds the footer's moreLink, an Api_NodeCMS_MoreLink carrying a single linkUrl;
 * Api_NodeCMS_ModuleDataV2 carries it as footerData, and conversion goes through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Footer of a page module.
 */
public class Api_NodeCMS_FooterDataV2 implements JsonSerializable {

    public Api_NodeCMS_MoreLink moreLink;

    public static Api_NodeCMS_FooterDataV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_FooterDataV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

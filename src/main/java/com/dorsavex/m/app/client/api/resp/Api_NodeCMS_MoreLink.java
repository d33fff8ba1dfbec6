/*
 * Holds a single linkUrl; Api_NodeCMS_FooterDataV2 carries it as moreLink, and conversion goes
 * through ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The "more" link of a page module footer.
 */
public class Api_NodeCMS_MoreLink implements JsonSerializable {

    public String linkUrl;

    public static Api_NodeCMS_MoreLink deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_MoreLink.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

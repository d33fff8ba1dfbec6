/*
 * Holds the title shown in the bar announcing a product's coming activity; ActivityNoticeInfo
 * pairs it with the layer.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Bar on the product page announcing a coming activity.
 */
public class Api_NodePRODUCT_ActivityNoticeBar implements JsonSerializable {

    /**
     * Reference field, null when unset.
     */
    public String title;

    public static Api_NodePRODUCT_ActivityNoticeBar deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ActivityNoticeBar.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Joins the layer and the bar of a coming activity notice into one object, so both convert
 * together through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Notice of a product's coming activity: the bar and the layer.
 */
public class Api_NodePRODUCT_ActivityNoticeInfo implements JsonSerializable {

    /**
     * Each part is a reference and null when unset, so check each one before use.
     */
    public Api_NodePRODUCT_ActivityNoticeLayer layer;
    public Api_NodePRODUCT_ActivityNoticeBar bar;

    public static Api_NodePRODUCT_ActivityNoticeInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ActivityNoticeInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

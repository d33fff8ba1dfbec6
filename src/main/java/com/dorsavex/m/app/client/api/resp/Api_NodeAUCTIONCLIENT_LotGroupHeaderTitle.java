/*
 * Wraps one string, dateDesc, as the header of a lot group, read and written through ApiJson like
 * the other response types.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Header text of a lot group.
 */
public class Api_NodeAUCTIONCLIENT_LotGroupHeaderTitle implements JsonSerializable {

    /**
     * Kept as text only; no date parsing is done here.
     */
    public String dateDesc;

    public static Api_NodeAUCTIONCLIENT_LotGroupHeaderTitle deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_LotGroupHeaderTitle.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

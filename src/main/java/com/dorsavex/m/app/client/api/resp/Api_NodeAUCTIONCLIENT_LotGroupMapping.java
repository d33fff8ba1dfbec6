/*
 * Wraps a single Api_NodeAUCTIONCLIENT_LotGroup in the field groupBasicInfo, so the group's
 * header, lots and state sit one level below the mapping; conversion goes through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Ties a lot to the group it belongs to.
 */
public class Api_NodeAUCTIONCLIENT_LotGroupMapping implements JsonSerializable {

    /**
     * An object reference, so it may be null where a primitive could not be.
     */
    public Api_NodeAUCTIONCLIENT_LotGroup groupBasicInfo;

    public static Api_NodeAUCTIONCLIENT_LotGroupMapping deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_LotGroupMapping.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

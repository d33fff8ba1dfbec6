/*
 * Carries only the offer's rule text in ruleDesc; deserialize and serialize pass the whole object
 * through ApiJson.read and ApiJson.write without touching the string.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Multiple-points offer of a product.
 */
public class Api_NodePRODUCT_PointMultipleInfo implements JsonSerializable {

    public String ruleDesc;

    public static Api_NodePRODUCT_PointMultipleInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_PointMultipleInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Converts the search conditions for a keyword between JSON and Java through ApiJson.read and
 * ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Search conditions offered for a keyword.
 */
public class Api_NodeSEARCH_SearchConditionResponseV2 implements JsonSerializable {

    /**
     * The class declares no fields, so an instance holds no data of its own. The result is typed
     * as this class because the class is passed to ApiJson.read.
     */
    public static Api_NodeSEARCH_SearchConditionResponseV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCH_SearchConditionResponseV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

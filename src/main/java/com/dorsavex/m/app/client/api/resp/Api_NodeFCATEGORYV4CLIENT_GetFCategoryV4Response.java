/*
 * Wraps the top level of the category tree in value, a list of
 * Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item nodes whose children hold the deeper levels;
 * conversion goes through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * The tree of front categories.
 */
public class Api_NodeFCATEGORYV4CLIENT_GetFCategoryV4Response implements JsonSerializable {

    public List<Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item> value;

    public static Api_NodeFCATEGORYV4CLIENT_GetFCategoryV4Response deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeFCATEGORYV4CLIENT_GetFCategoryV4Response.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Pairs a page id with a list of resource ids, and converts to and from a Gson JsonObject through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Resource positions asked for with a page: the page id and the resource ids.
 */
public class Api_NodeURDM_ResourceContentRequest implements JsonSerializable {

    public String pageId;
    /**
     * Left null until assigned, so an unfilled request hands a null list to ApiJson.write.
     */
    public List<String> resourceIdList;

    public static Api_NodeURDM_ResourceContentRequest deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeURDM_ResourceContentRequest.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

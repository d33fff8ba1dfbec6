/*
 * Carries the input for searching collected products: a tag list, a condition string, and int
 * limit and offset for paging. It is serialized through ApiJson like the response types.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Request body of a search in the user's collected products.
 */
public class Api_NodeCOLLECTSPU_SearchCollectSpuRequest implements JsonSerializable {

    public List<String> searchTagList;
    public String condition;
    /**
     * limit and offset are plain ints that read 0 when never assigned, so set both before
     * serializing.
     */
    public int limit;
    public int offset;

    public static Api_NodeCOLLECTSPU_SearchCollectSpuRequest deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCOLLECTSPU_SearchCollectSpuRequest.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

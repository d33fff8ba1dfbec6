/*
 * Holds a single url string for a body segment and converts it to and from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A rich-text segment in the body of a post: the url of its HTML.
 */
public class Api_NodeSOCIALPOST_SegmentInfo implements JsonSerializable {

    /**
     * Null on a fresh instance; the class keeps no content of its own besides this reference.
     */
    public String url;

    public static Api_NodeSOCIALPOST_SegmentInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIALPOST_SegmentInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Pairs an int rmaId with an int version and converts through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Update of an after-sale record at a given version.
 */
public class Api_NEWRMACSIDE_RmaUpdateRequestInfo implements JsonSerializable {

    /**
     * Both primitives default to 0 on a new instance, so they must be set before the request is
     * sent.
     */
    public int rmaId;
    public int version;

    public static Api_NEWRMACSIDE_RmaUpdateRequestInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NEWRMACSIDE_RmaUpdateRequestInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

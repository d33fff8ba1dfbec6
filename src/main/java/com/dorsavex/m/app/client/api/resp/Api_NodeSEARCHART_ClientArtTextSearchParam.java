/*
 * Converts an art text search's parameters between JSON and Java through ApiJson.read and
 * ApiJson.write, with the session request as a nested object.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Parameters of an art text search sent to the gateway.
 */
public class Api_NodeSEARCHART_ClientArtTextSearchParam implements JsonSerializable {

    /**
     * Null on a new instance. The session id sits one level down, in
     * Api_NodeSEARCHART_ClientArtTextSearchParam_SessionRequest, not on this class.
     */
    public Api_NodeSEARCHART_ClientArtTextSearchParam_SessionRequest sessionRequest;

    public static Api_NodeSEARCHART_ClientArtTextSearchParam deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCHART_ClientArtTextSearchParam.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

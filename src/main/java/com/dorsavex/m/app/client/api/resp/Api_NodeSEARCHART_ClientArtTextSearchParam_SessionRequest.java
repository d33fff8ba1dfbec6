/*
 * Maps an art search session to and from JSON. deserialize hands a JsonObject to ApiJson.read, and
 * serialize hands the instance to ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Session of an art search; an empty id marks the first request.
 */
public class Api_NodeSEARCHART_ClientArtTextSearchParam_SessionRequest implements JsonSerializable {

    /**
     * The only field. It is held as a String and is null on a new instance until set.
     */
    public String sessionId;

    public static Api_NodeSEARCHART_ClientArtTextSearchParam_SessionRequest deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCHART_ClientArtTextSearchParam_SessionRequest.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds the paging state a search sends, a sessionId string and a pullNum count, shared by the
 * feed, search and category recommendation params and converted via ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Paging of a search session: the session id and how many items to pull.
 */
public class Api_NodeAUCTIONSPUSEARCH_SessionRequest implements JsonSerializable {

    public String sessionId;
    /**
     * Nothing here bounds it, so 0 or negative values pass through as set.
     */
    public int pullNum;

    public static Api_NodeAUCTIONSPUSEARCH_SessionRequest deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONSPUSEARCH_SessionRequest.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

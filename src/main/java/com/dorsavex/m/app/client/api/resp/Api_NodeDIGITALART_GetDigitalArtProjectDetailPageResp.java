/*
 * Holds an int id and a _vid string, and converts to and from a JsonObject through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Detail page of a digital art project.
 */
public class Api_NodeDIGITALART_GetDigitalArtProjectDetailPageResp implements JsonSerializable {

    /**
     * This id is an int, unlike the long id of Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item, and it
     * reads 0 when unset.
     */
    public int id;
    public String _vid;

    public static Api_NodeDIGITALART_GetDigitalArtProjectDetailPageResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeDIGITALART_GetDigitalArtProjectDetailPageResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Wraps one page of recorded live videos; with no fields declared, deserialize and serialize are
 * thin calls into ApiJson keyed on this class.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One page of recorded live videos.
 */
public class Api_NodeLIVEVIDEO_ReviewLiveVideoListResp implements JsonSerializable {

    public static Api_NodeLIVEVIDEO_ReviewLiveVideoListResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeLIVEVIDEO_ReviewLiveVideoListResp.class);
    }

    /**
     * Fulfils JsonSerializable by returning whatever ApiJson.write builds from this instance.
     */
    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

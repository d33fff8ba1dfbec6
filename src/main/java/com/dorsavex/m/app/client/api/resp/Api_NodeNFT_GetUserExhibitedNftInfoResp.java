/*
 * Answer type for a page of the collections a user exhibits; it has no fields, so reading and
 * writing rely wholly on ApiJson with this class.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One page of the digital collections a user exhibits.
 */
public class Api_NodeNFT_GetUserExhibitedNftInfoResp implements JsonSerializable {

    /**
     * Delegates to ApiJson.read; nothing here validates the input.
     */
    public static Api_NodeNFT_GetUserExhibitedNftInfoResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeNFT_GetUserExhibitedNftInfoResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Answer type for the user's collection settings; with no fields declared, both conversions just
 * route through ApiJson with this class.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The user's digital collection settings.
 */
public class Api_NodeNFT_GetNftSettingResult implements JsonSerializable {

    /**
     * Static entry point for reading from an already parsed JsonObject.
     */
    public static Api_NodeNFT_GetNftSettingResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeNFT_GetNftSettingResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Has no fields, so an instance carries only its type; ApiJson performs both conversions.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One tab of the art life page.
 */
public class Api_NodeARTLIFE_ArtLifeTabInfo implements JsonSerializable {

    public static Api_NodeARTLIFE_ArtLifeTabInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeARTLIFE_ArtLifeTabInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

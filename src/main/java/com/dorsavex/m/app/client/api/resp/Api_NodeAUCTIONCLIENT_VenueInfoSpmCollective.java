/*
 * Has no fields, so an instance keeps nothing from the JSON given to deserialize, and serialize
 * hands ApiJson an object with no data.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Tracking positions of the venue page.
 */
public class Api_NodeAUCTIONCLIENT_VenueInfoSpmCollective implements JsonSerializable {

    public static Api_NodeAUCTIONCLIENT_VenueInfoSpmCollective deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_VenueInfoSpmCollective.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds one tracking string, instructions_more, for the lot detail page and is the spmCollective
 * field of Api_NodeAuctionDetailRespV3; it is converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Tracking positions of the lot detail page.
 */
public class Api_NodeAUCTIONCLIENT_SpmCollective implements JsonSerializable {

    public String instructions_more;

    public static Api_NodeAUCTIONCLIENT_SpmCollective deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_SpmCollective.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

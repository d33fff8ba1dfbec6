/*
 * Holds the two header strings of an activity group and moves them to and from a Gson JsonObject
 * through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Title and subtitle of a group of auction activities.
 */
public class Api_NodeAUCTIONCLIENT_AuctionActivityGroupHeader implements JsonSerializable {

    /**
     * Read together with subTitle as the group's heading; nothing here requires either to be
     * present.
     */
    public String title;
    public String subTitle;

    public static Api_NodeAUCTIONCLIENT_AuctionActivityGroupHeader deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_AuctionActivityGroupHeader.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds one channel page banner as three strings, read and written through ApiJson like the other
 * response types.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A banner of the auction channel page: image, target link and resource id.
 */
public class Api_NodeAUCTIONCLIENT_AuctionPositionBanners implements JsonSerializable {

    /**
     * Kept as a String, so it is compared as text, not as a number.
     */
    public String resourceId;
    public String imgUrl;
    public String link;

    public static Api_NodeAUCTIONCLIENT_AuctionPositionBanners deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_AuctionPositionBanners.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds the display text of one filter choice, showName plus subText, as listed in
 * Api_NodeAUCTIONSPUSEARCH_ClientAuctionFilter.filterValues and converted via ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One choice of a lot filter.
 */
public class Api_NodeAUCTIONSPUSEARCH_ClientAuctionFilterValue implements JsonSerializable {

    public String showName;
    /**
     * Separate from showName; nothing here joins the two.
     */
    public String subText;

    public static Api_NodeAUCTIONSPUSEARCH_ClientAuctionFilterValue deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONSPUSEARCH_ClientAuctionFilterValue.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

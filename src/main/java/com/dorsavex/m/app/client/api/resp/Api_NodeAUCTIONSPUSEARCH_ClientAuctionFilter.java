/*
 * Describes one filter group by its name, two flags for where it appears, the exposure and click
 * event names, and its Api_NodeAUCTIONSPUSEARCH_ClientAuctionFilterValue choices, converted via
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A group of lot filters and where it is shown.
 */
public class Api_NodeAUCTIONSPUSEARCH_ClientAuctionFilter implements JsonSerializable {

    public String name;
    /**
     * showOut and showInPop are independent, so a group may be marked for both places or for
     * neither.
     */
    public boolean showOut;
    public boolean showInPop;
    public String exposureEvent;
    public String clickEvent;
    public List<Api_NodeAUCTIONSPUSEARCH_ClientAuctionFilterValue> filterValues;

    public static Api_NodeAUCTIONSPUSEARCH_ClientAuctionFilter deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONSPUSEARCH_ClientAuctionFilter.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

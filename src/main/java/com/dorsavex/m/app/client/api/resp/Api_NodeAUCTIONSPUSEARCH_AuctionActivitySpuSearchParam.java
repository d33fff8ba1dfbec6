/*
 * Builds a lot search within one activity from an activity id, two int flags subscribe and
 * leakage, a sort type and direction, and two lists of string filter values, serialized through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Request body of a lot search inside one auction activity.
 */
public class Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchParam implements JsonSerializable {

    public int activityId;
    public int subscribe;
    public int leakage;
    public String sortType;
    public boolean sortAsc;
    /**
     * The lists may be left null or empty; this class does not tell the two apart or fill them in.
     */
    public List<String> filterValues;
    public List<String> catFilterValues;

    public static Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchParam deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchParam.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

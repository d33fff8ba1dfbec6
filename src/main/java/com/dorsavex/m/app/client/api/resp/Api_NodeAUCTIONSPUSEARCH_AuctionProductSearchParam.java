/*
 * Builds a product search request from query text q, an activity id, a sort type and direction,
 * category filter strings and the Api_NodeAUCTIONSPUSEARCH_SessionRequest paging object, sent as
 * JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Request body of an auction product search.
 */
public class Api_NodeAUCTIONSPUSEARCH_AuctionProductSearchParam implements JsonSerializable {

    /**
     * A plain String; no trimming or length check happens here.
     */
    public String q;
    public int activityId;
    public String sortType;
    public boolean sortAsc;
    public List<String> catFilterValues;
    public Api_NodeAUCTIONSPUSEARCH_SessionRequest sessionRequest;

    public static Api_NodeAUCTIONSPUSEARCH_AuctionProductSearchParam deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONSPUSEARCH_AuctionProductSearchParam.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

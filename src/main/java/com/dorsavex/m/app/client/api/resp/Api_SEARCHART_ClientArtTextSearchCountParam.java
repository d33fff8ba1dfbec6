/*
 * Bundles the inputs of an artwork text-search count into one object: the query text q, a sort
 * choice, a topSpuId and the selected filter values. It is converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Condition for counting the results of an artwork text search.
 */
public class Api_SEARCHART_ClientArtTextSearchCountParam implements JsonSerializable {

    public String q;
    public String sortType;
    /**
     * This field is primitive, so an unset instance holds false here, and topSpuId holds 0, never
     * null.
     */
    public boolean sortAsc;
    public int topSpuId;
    /**
     * Uses the same String type as the value field of Api_SEARCHART_ClientArtFilterValue.
     */
    public List<String> artFilterValues;

    public static Api_SEARCHART_ClientArtTextSearchCountParam deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SEARCHART_ClientArtTextSearchCountParam.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

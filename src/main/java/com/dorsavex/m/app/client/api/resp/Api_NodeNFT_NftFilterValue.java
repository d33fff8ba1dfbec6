/*
 * Carries a filter for a request, its type and a list of chosen values, and is serialised through
 * ApiJson like the answer types.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A digital collection filter sent with a request: its type and chosen values.
 */
public class Api_NodeNFT_NftFilterValue implements JsonSerializable {

    public String type;
    /**
     * Several values can be chosen under one type; a null list and an empty list are distinct
     * states here.
     */
    public List<String> values;

    public static Api_NodeNFT_NftFilterValue deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeNFT_NftFilterValue.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * One choice of a filter, with its type, value and display name. Compare NftFilterValue, which
 * carries a type with a list of values rather than a single one.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One choice of a digital collection filter.
 */
public class Api_NodeNFT_ClientNftFilter_ClientNftFilterValue implements JsonSerializable {

    public String type;
    public String value;
    /**
     * Held apart from value, so the label shown and the value carried are separate strings.
     */
    public String showName;

    public static Api_NodeNFT_ClientNftFilter_ClientNftFilterValue deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeNFT_ClientNftFilter_ClientNftFilterValue.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Lists a product's purchase restriction rules as Api_RESTRICTIONS_ProductDetailRestrictionsInfo
 * entries. The list can hold several rules, each with its own ruleType and limits, and the whole
 * list is read through one ApiJson call.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Purchase restrictions of a product.
 */
public class Api_RESTRICTIONS_ProductDetailRestrictionsResponse implements JsonSerializable {

    public List<Api_RESTRICTIONS_ProductDetailRestrictionsInfo> detailRestrictionsInfoList;

    public static Api_RESTRICTIONS_ProductDetailRestrictionsResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_RESTRICTIONS_ProductDetailRestrictionsResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds one restriction rule of a product: a ruleType string and two int limits, named per order
 * and per user. Api_RESTRICTIONS_ProductDetailRestrictionsResponse collects these rules in a list.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One purchase restriction rule of a product.
 */
public class Api_RESTRICTIONS_ProductDetailRestrictionsInfo implements JsonSerializable {

    public String ruleType;
    public int limitNumOfPerOrder;
    public int limitNumOfPerUser;

    public static Api_RESTRICTIONS_ProductDetailRestrictionsInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_RESTRICTIONS_ProductDetailRestrictionsInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

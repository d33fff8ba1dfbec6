/*
 * Adds one level of nesting around an Api_NodePRODUCT_RestrictionInfoArea, so callers reach the
 * area ids as restrictionSaleInformation.restrictionInfoArea.areaIds and check each step for null;
 * ApiJson converts the wrapper.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Sale restriction of a product: the areas it may not be sold to.
 */
public class Api_NodePRODUCT_ProductDetail_RestrictionSaleInformation implements JsonSerializable {

    /**
     * Stays null until assigned.
     */
    public Api_NodePRODUCT_RestrictionInfoArea restrictionInfoArea;

    public static Api_NodePRODUCT_ProductDetail_RestrictionSaleInformation deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ProductDetail_RestrictionSaleInformation.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

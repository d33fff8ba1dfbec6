/*
 * Wraps an Api_NodeSHOP_ShopInfo in a single field, so product detail holds the shop through
 * shopInformation.shopInfo; ApiJson converts the wrapper, and shopInfo stays null until assigned.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Shop section of a product: the shop it is sold by.
 */
public class Api_NodePRODUCT_ProductDetail_ShopInformation implements JsonSerializable {

    public Api_NodeSHOP_ShopInfo shopInfo;

    public static Api_NodePRODUCT_ProductDetail_ShopInformation deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ProductDetail_ShopInformation.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Gathers what the spec selector needs: option and sku lists, price, presale and discount data,
 * slide images, cart permission and purchase limits, plus secondJumpLinkUrl. All of it converts in
 * one pass through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Options, skus and prices of a product for the spec selector, or a link to jump to instead.
 */
public class Api_NodePRODUCT_GetSkusResponse implements JsonSerializable {

    public String secondJumpLinkUrl;
    public Api_NodePRODUCT_SlideImagesInformation slideImagesInformation;
    public boolean canAddCart;
    /**
     * minimumSellUnits and activityPurchaseNumLimit are ints, 0 when unset; nothing here checks
     * the minimum against the limit.
     */
    public int minimumSellUnits;
    public List<Api_NodePRODUCT_Options> options;
    public List<Api_NodePRODUCT_Skus> skus;
    public Api_NodePRODUCT_PriceInfo priceInformation;
    public Api_NodePRODUCT_PresaleInfo presaleInformation;
    /**
     * artInfo and priceDiscountInfo stay raw JsonObject values.
     */
    public JsonObject artInfo;
    public JsonObject priceDiscountInfo;
    public int activityPurchaseNumLimit;

    public static Api_NodePRODUCT_GetSkusResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_GetSkusResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

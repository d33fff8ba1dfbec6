/*
 * Carries a crowdfunding product card for display, with its tracking string, link, image, type and
 * the numbers shown on it, read from and written to JSON by ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Card of a crowdfunding product: image, prices in cents, supporters and progress.
 */
public class Api_NodeNEWCROWDFUNDING_CrowdfundingSpuSimpleInfo implements JsonSerializable {

    public String trackingEventMore;
    public String pageLink;
    public String headImgUrl1;
    /**
     * Prices, buyer count and progress are primitive ints, so they can never be null and hold 0
     * whenever they are not set.
     */
    public int price;
    public int dailyPrice;
    public int buyerNum;
    public int progressPercent;
    public String crowdfundingType;

    public static Api_NodeNEWCROWDFUNDING_CrowdfundingSpuSimpleInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeNEWCROWDFUNDING_CrowdfundingSpuSimpleInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

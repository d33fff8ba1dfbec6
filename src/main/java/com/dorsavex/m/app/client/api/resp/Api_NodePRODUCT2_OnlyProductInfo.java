/*
 * A product for a shop card: link, thumbnail and two int prices, read and written by ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A product shown in a shop card: image, prices and link.
 */
public class Api_NodePRODUCT2_OnlyProductInfo implements JsonSerializable {

    public String linkUrl;
    public String thumbnailUrl;
    /**
     * price and dailyPrice sit side by side; nothing here relates one to the other, and both are 0
     * when unset.
     */
    public int price;
    public int dailyPrice;

    public static Api_NodePRODUCT2_OnlyProductInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT2_OnlyProductInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

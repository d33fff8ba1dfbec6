/*
 * Maps an artisan's product card to and from JSON, carrying the tag list as nested objects.
 * deserialize reads a JsonObject through ApiJson.read, and serialize writes the instance through
 * ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A product of an artisan: title, scene image, prices in cents, tags, link and tracking data.
 */
public class Api_NodeProduct_ArtisanSpuInfo implements JsonSerializable {

    public String title;
    public String sceneImage;
    /**
     * price and dailyPrice are separate int amounts in cents, each up to 2147483647. This class
     * does not relate one to the other.
     */
    public int price;
    public int dailyPrice;
    public List<Api_NodeAMCLIENT_BriefTag> tagList;
    public String linkUrl;
    /**
     * Tracking data is kept as one String and is not parsed here.
     */
    public String trackingEventMore;

    public static Api_NodeProduct_ArtisanSpuInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeProduct_ArtisanSpuInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

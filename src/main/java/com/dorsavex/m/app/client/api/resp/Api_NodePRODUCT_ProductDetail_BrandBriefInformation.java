/*
 * Holds a brand's int id and image link, reached through
 * Api_NodePRODUCT_ProductDetail_BrandInformation.brandBriefInformation, and converts them to and
 * from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Brief information of a brand: its id and image.
 */
public class Api_NodePRODUCT_ProductDetail_BrandBriefInformation implements JsonSerializable {

    /**
     * brandId stays 0 until a value is assigned.
     */
    public int brandId;
    public String brandImageUrl;

    public static Api_NodePRODUCT_ProductDetail_BrandBriefInformation deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ProductDetail_BrandBriefInformation.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

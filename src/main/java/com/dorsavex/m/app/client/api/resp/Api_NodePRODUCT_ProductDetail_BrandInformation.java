/*
 * Nests an Api_NodePRODUCT_ProductDetail_BrandBriefInformation beside a text field; ApiJson
 * converts the outer object, and when brandBriefInformation is null only the text is available to
 * callers.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Brand section of a product: the brand's brief information and its text.
 */
public class Api_NodePRODUCT_ProductDetail_BrandInformation implements JsonSerializable {

    public Api_NodePRODUCT_ProductDetail_BrandBriefInformation brandBriefInformation;
    /**
     * brandInfoText is plain text with no length or format check here.
     */
    public String brandInfoText;

    public static Api_NodePRODUCT_ProductDetail_BrandInformation deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ProductDetail_BrandInformation.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

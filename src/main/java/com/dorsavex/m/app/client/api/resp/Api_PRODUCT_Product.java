/*
 * Forms the root of the PRODUCT product tree. imageInfo leads to the thumbnail, saleInfo to the
 * cart and minimum-unit settings, and skuInfo to the options and SKUs. All of it is read in one
 * ApiJson call.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A product (SPU) with its images, sale settings and SKUs.
 */
public class Api_PRODUCT_Product implements JsonSerializable {

    public Api_PRODUCT_Product_ImageInfo imageInfo;
    public Api_PRODUCT_Product_SPUSaleInfo saleInfo;
    public Api_PRODUCT_Product_SKUInfo skuInfo;

    public static Api_PRODUCT_Product deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT_Product.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

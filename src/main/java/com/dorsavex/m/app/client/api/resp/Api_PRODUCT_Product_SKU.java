/*
 * Describes one SKU of a product: its ids and codes, the option value ids that pick it out,
 * display text, thumbnail, sale details and made-to-order details. For example, with options color
 * then size, valueIds {12, 34} means color value 12 and size value 34.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One SKU of a product.
 */
public class Api_PRODUCT_Product_SKU implements JsonSerializable {

    public int id;
    public String code;
    public String vendorSkuCode;
    public String tracking_code;
    /**
     * Per option, in the order of the product's options, the id of this SKU's value.
     */
    public int[] valueIds;
    public String optionText;
    public Api_PRODUCT_Media thumbnail;
    public Api_PRODUCT_Product_SKUSaleInfo saleInfo;
    public Api_PRODUCT_Product_SKUCustomizingInfo customizingInfo;

    public static Api_PRODUCT_Product_SKU deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT_Product_SKU.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

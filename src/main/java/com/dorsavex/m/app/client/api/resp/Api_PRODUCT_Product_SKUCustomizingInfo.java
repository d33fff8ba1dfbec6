/*
 * Holds made-to-order details of a SKU as three strings: name, deliverDate and type. deliverDate
 * is kept as a String, not a date type, so callers must parse it before using it as a date.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Made-to-order details of a SKU.
 */
public class Api_PRODUCT_Product_SKUCustomizingInfo implements JsonSerializable {

    public String name;
    public String deliverDate;
    public String type;

    public static Api_PRODUCT_Product_SKUCustomizingInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT_Product_SKUCustomizingInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

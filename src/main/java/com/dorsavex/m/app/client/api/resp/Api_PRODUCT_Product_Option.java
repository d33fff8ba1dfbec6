/*
 * Describes one option of a product: its label, an int position and its values. The options list
 * sits in Api_PRODUCT_Product_SKUInfo beside the skus, whose valueIds refer to the ids of these
 * values.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One option (spec) of a product with its values.
 */
public class Api_PRODUCT_Product_Option implements JsonSerializable {

    public String label;
    public int position;
    public List<Api_PRODUCT_Product_Option_Value> values;

    public static Api_PRODUCT_Product_Option deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT_Product_Option.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

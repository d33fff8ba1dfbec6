/*
 * Gives one option value an id, label, int position and image URL. The id is what a SKU's valueIds
 * holds for that option, so it must match the values listed under the same option.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One value of a product option.
 */
public class Api_PRODUCT_Product_Option_Value implements JsonSerializable {

    public int id;
    public String label;
    public int position;
    public String optionImageUrl;

    public static Api_PRODUCT_Product_Option_Value deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT_Product_Option_Value.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

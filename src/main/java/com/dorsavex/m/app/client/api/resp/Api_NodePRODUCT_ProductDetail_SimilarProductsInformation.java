/*
 * Pairs a type string with a list of similar products kept as untyped JsonObjects; ApiJson
 * converts the holder, and callers read each product's members themselves.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Similar products of a product; type tells whether they are shown because it is sold out.
 */
public class Api_NodePRODUCT_ProductDetail_SimilarProductsInformation implements JsonSerializable {

    /**
     * type is free text, and this class does not limit it to known values.
     */
    public String type;
    public List<JsonObject> similarProductList;

    public static Api_NodePRODUCT_ProductDetail_SimilarProductsInformation deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ProductDetail_SimilarProductsInformation.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

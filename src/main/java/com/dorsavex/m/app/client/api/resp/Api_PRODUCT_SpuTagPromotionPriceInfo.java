/*
 * Declares no fields. deserialize and serialize route through ApiJson.read and ApiJson.write with
 * this class as the type, so nothing beyond that mapping happens here.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Promotion price shown with a product tag. No file reads its fields.
 */
public class Api_PRODUCT_SpuTagPromotionPriceInfo implements JsonSerializable {

    public static Api_PRODUCT_SpuTagPromotionPriceInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PRODUCT_SpuTagPromotionPriceInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

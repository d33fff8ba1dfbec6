/*
 * Converts a product's basic data between JSON and Java. deserialize passes a JsonObject to
 * ApiJson.read, and serialize passes the instance to ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Basic information of a product: its id, title, thumbnail and price range.
 */
public class Api_NodeProduct_SpuInfoBaseC implements JsonSerializable {

    /**
     * The product id is an int here, while some types in this package hold long ids, such as
     * fCategoryId and resourceId.
     */
    public int spuId;
    public String title;
    public String thumbnailUrl;
    public Api_PRODUCT_SPUPriceInfo spuPriceInfo;

    public static Api_NodeProduct_SpuInfoBaseC deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeProduct_SpuInfoBaseC.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

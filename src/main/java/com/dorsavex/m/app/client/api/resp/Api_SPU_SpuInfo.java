/*
 * A product shown with a post, made of spuId, spm and Api_PRODUCT_ProductInfo, converted through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A product shown with a post.
 */
public class Api_SPU_SpuInfo implements JsonSerializable {

    /**
     * Nothing here checks that spuId agrees with the product inside productInfo.
     */
    public int spuId;
    public String spm;
    public Api_PRODUCT_ProductInfo productInfo;

    public static Api_SPU_SpuInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SPU_SpuInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

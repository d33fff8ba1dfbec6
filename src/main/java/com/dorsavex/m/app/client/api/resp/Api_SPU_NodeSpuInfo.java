/*
 * A product embedded in post content, made of a spuTemplate, spuId, spm and
 * Api_PRODUCT_ProductInfo, converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A product placed inside the content of a post.
 */
public class Api_SPU_NodeSpuInfo implements JsonSerializable {

    /**
     * Only this type carries spuTemplate; Api_SPU_SpuInfo has the other three fields without it.
     */
    public String spuTemplate;
    public int spuId;
    public String spm;
    public Api_PRODUCT_ProductInfo productInfo;

    public static Api_SPU_NodeSpuInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SPU_NodeSpuInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

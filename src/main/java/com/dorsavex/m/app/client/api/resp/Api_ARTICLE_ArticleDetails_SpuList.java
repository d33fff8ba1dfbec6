/*
 * Groups two lists of Api_SPU_SpuInfo for an article, one of recommended products and one of
 * products on sale, read and written through ApiJson. It serves as the spuList of
 * Api_ARTICLE_ArticleDetails_Node.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Products of an article: those recommended in the text and those offered for purchase.
 */
public class Api_ARTICLE_ArticleDetails_SpuList implements JsonSerializable {

    public List<Api_SPU_SpuInfo> recommendSpuInfoList;
    public List<Api_SPU_SpuInfo> spuInfoList;

    public static Api_ARTICLE_ArticleDetails_SpuList deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ARTICLE_ArticleDetails_SpuList.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Carries a ranking board through JSON, with each board product nested as
 * Api_NodeSEARCH_BoardInfo_Product. deserialize builds it with ApiJson.read, and serialize writes
 * it with ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A ranking board in search results: its texts, products and link.
 */
public class Api_NodeSEARCH_BoardInfo implements JsonSerializable {

    /**
     * Both texts are plain Strings held as set.
     */
    public String boardContentText;
    public String boardTypeText;
    public List<Api_NodeSEARCH_BoardInfo_Product> productList;
    /**
     * pageLink is a String and is not checked here.
     */
    public String pageLink;

    public static Api_NodeSEARCH_BoardInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCH_BoardInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

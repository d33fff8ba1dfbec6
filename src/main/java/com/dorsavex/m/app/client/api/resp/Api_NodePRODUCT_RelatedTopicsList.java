/*
 * Holds one topic's int id and title, converted to and from JSON through ApiJson; an instance is
 * one element of Api_NodePRODUCT_ProductDetail.relatedTopicsList.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One topic related to a product.
 */
public class Api_NodePRODUCT_RelatedTopicsList implements JsonSerializable {

    public int id;
    public String title;

    public static Api_NodePRODUCT_RelatedTopicsList deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_RelatedTopicsList.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

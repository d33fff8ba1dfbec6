/*
 * Lists cards as Api_NodeCMS_Article objects, each holding an image URL, an h5link and _vid;
 * conversion to and from a JsonObject goes through ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A card entrance of a page, made of image cards.
 */
public class Api_NodeCMS_CardEntrance implements JsonSerializable {

    public List<Api_NodeCMS_Article> cardList;

    public static Api_NodeCMS_CardEntrance deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_CardEntrance.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

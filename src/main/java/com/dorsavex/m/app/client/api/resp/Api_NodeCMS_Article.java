/*
 * Carries an image URL, an h5link and _vid as public strings, and converts only through ApiJson;
 * Api_NodeCMS_CardEntrance lists these objects in its cardList.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * An image entry of a page module and the link it opens.
 */
public class Api_NodeCMS_Article implements JsonSerializable {

    public String imgUrl;
    public String h5link;
    public String _vid;

    public static Api_NodeCMS_Article deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_Article.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

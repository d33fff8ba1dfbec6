/*
 * Holds a banner image URL, a pageLink and _vid; Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item lists
 * these in bannerList, and conversion goes through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A banner of a front category and the page it opens.
 */
public class Api_NodeFCATEGORYV4CLIENT_FCategoryV4Banner implements JsonSerializable {

    public String bannerImageUrl;
    public String pageLink;
    public String _vid;

    public static Api_NodeFCATEGORYV4CLIENT_FCategoryV4Banner deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeFCATEGORYV4CLIENT_FCategoryV4Banner.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

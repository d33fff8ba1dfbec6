/*
 * Holds an artisan's avatar, title, page link and user id for display with a product.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The artisan who made a product.
 */
public class Api_NodePRODUCT_ArtisanInfo implements JsonSerializable {

    public String avatar;
    public String title;
    public String pageLink;
    /**
     * A long, wider than the int ids used by other types here.
     */
    public long userId;

    public static Api_NodePRODUCT_ArtisanInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ArtisanInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

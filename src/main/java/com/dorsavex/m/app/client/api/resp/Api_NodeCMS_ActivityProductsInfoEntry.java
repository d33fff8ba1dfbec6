/*
 * Groups a product list, a common style and an h5link string, and converts to and from a Gson
 * JsonObject only through ApiJson.read and ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * An activity block of a page with its products and background style.
 */
public class Api_NodeCMS_ActivityProductsInfoEntry implements JsonSerializable {

    /**
     * Each element is an Api_NodeCMS_Product; the list stays null unless ApiJson.read assigns it,
     * so check before iterating.
     */
    public List<Api_NodeCMS_Product> productList;
    public Api_NodeCMS_CommonStyle style;
    public String h5link;

    public static Api_NodeCMS_ActivityProductsInfoEntry deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_ActivityProductsInfoEntry.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Describes a category node that can nest: children holds more items of this same class, forming a
 * tree of any depth, and bannerList holds the node's banners. Each node converts through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A front category with its sub-categories and banners.
 */
public class Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item implements JsonSerializable {

    public long id;
    public String title;
    public String type;
    public String _vid;
    /**
     * Because the list type refers back to this class, code that walks the tree should recurse and
     * treat a null or empty list as a leaf.
     */
    public List<Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item> children;
    public List<Api_NodeFCATEGORYV4CLIENT_FCategoryV4Banner> bannerList;

    public static Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

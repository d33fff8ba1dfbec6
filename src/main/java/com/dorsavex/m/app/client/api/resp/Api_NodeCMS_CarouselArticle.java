/*
 * Describes one carousel slide as flat public fields: an image, two links, rotation flags, an
 * index and tracking strings. It converts through ApiJson like the other response types.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One slide of a carousel, with its links and rotation settings.
 */
public class Api_NodeCMS_CarouselArticle implements JsonSerializable {

    public String imgUrl;
    public String flag;
    public String h5link;
    /**
     * h5link2 and h5link2Name form a second, named link next to the primary h5link.
     */
    public String h5link2;
    public String h5link2Name;
    public boolean enableRotation;
    public String md5;
    public boolean fixed;
    /**
     * index is an int and reads 0 if never assigned, which can't be told apart from an explicit
     * first position.
     */
    public int index;
    public String pageIdentity;
    public String monitoringUrl;
    public String _vid;

    public static Api_NodeCMS_CarouselArticle deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_CarouselArticle.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Navigation entry with four strings: a title, two image URLs and a page identity. deserialize
 * fills them from JSON.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One navigation tab of a CMS page, shown as a title or as normal and selected images, and the
 * page it shows.
 */
public class Api_CMS_CmsNavigation implements JsonSerializable {

    public String title;
    public String normalImgUrl;
    public String selectedImgUrl;
    /**
     * Kept as a string; nothing in this class parses or checks it.
     */
    public String pageIdentity;

    public static Api_CMS_CmsNavigation deserialize(JsonObject json) {
        return ApiJson.read(json, Api_CMS_CmsNavigation.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

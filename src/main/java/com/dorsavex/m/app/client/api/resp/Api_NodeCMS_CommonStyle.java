/*
 * Holds only a background image URL; Api_NodeCMS_ActivityProductsInfoEntry refers to it as style,
 * and both directions go through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Background style of a page block.
 */
public class Api_NodeCMS_CommonStyle implements JsonSerializable {

    public String backgroundImgUrl;

    public static Api_NodeCMS_CommonStyle deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_CommonStyle.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

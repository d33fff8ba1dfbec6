/*
 * Holds a module's box values: left and right margins, paddings on all four sides and four corner
 * radii as ints, plus background image and color strings. It converts through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Margins, paddings, corner radii and background of a page module.
 */
public class Api_NodeCMS_ModuleStyleV2 implements JsonSerializable {

    /**
     * Only left and right margins are declared; there are no top or bottom margins here.
     */
    public int marginLeft;
    public int marginRight;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    /**
     * Each corner radius is a separate int, so a module can round only its top corners, for
     * example 8, 8, 0, 0; unset radii read 0.
     */
    public int borderTopLeftRadius;
    public int borderTopRightRadius;
    public int borderBottomLeftRadius;
    public int borderBottomRightRadius;
    public String backgroundImage;
    public String backgroundColor;

    public static Api_NodeCMS_ModuleStyleV2 deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_ModuleStyleV2.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

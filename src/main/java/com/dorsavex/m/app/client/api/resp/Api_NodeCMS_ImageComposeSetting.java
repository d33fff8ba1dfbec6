/*
 * Holds layout values for a picture module, a showStyleType string plus spacing and counts, and
 * converts through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Layout of a picture module: sliding or rows, and spacing.
 */
public class Api_NodeCMS_ImageComposeSetting implements JsonSerializable {

    public String showStyleType;
    public int itemPaddingHorizon;
    /**
     * This is a double while the other counts are ints, so a fractional value such as 2.5 can be
     * held; if unset it reads 0.0.
     */
    public double sideslipScreenShowCount;
    public int singleRowCount;
    public int itemPaddingVertical;

    public static Api_NodeCMS_ImageComposeSetting deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_ImageComposeSetting.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

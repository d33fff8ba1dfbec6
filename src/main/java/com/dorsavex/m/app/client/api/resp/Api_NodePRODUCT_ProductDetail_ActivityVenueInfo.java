/*
 * Keeps the venue banner image link and the target link as two strings and converts them with
 * ApiJson; neither is checked, so a banner may arrive without a link or the reverse.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Entry to the activity venue a product belongs to: its banner image and link.
 */
public class Api_NodePRODUCT_ProductDetail_ActivityVenueInfo implements JsonSerializable {

    public String activityVenueBannerUrl;
    public String activityVenueLinkUrl;

    public static Api_NodePRODUCT_ProductDetail_ActivityVenueInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ProductDetail_ActivityVenueInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

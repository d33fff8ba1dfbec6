/*
 * Wire object for one day's deal post. ApiJson fills it from keys named like its fields, and its
 * thumb reuses the article head-image type.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One deal post of a day.
 */
public class Api_YITSHOPCONTENTSERVICE_DailyNewDeal implements JsonSerializable {

    public int postId;
    public Api_YITSHOPCONTENTSERVICE_ShopContentDetail_Thumb thumb;
    public String title;
    public String subTitle;
    /**
     * Kept as the text the gateway sends. It is a String field, so ApiJson never turns it into a
     * date.
     */
    public String postTime;
    public String spm;

    public static Api_YITSHOPCONTENTSERVICE_DailyNewDeal deserialize(JsonObject json) {
        return ApiJson.read(json, Api_YITSHOPCONTENTSERVICE_DailyNewDeal.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

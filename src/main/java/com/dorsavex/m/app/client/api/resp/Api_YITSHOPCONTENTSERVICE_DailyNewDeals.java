/*
 * Wire object splitting deal posts into two lists. ApiJson reads every entry of either list as a
 * DailyNewDeal.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Deal posts of today and of the days before.
 */
public class Api_YITSHOPCONTENTSERVICE_DailyNewDeals implements JsonSerializable {

    /**
     * Either list stays null, not empty, when its key is absent. Check for null before iterating.
     */
    public List<Api_YITSHOPCONTENTSERVICE_DailyNewDeal> todayDeals;
    public List<Api_YITSHOPCONTENTSERVICE_DailyNewDeal> beforeDeals;

    public static Api_YITSHOPCONTENTSERVICE_DailyNewDeals deserialize(JsonObject json) {
        return ApiJson.read(json, Api_YITSHOPCONTENTSERVICE_DailyNewDeals.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

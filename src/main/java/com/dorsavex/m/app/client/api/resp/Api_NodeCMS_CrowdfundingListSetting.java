/*
 * Holds one showType string for a crowdfunding list and passes itself to ApiJson in both
 * directions; the string is kept as sent, with no check of its value here.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Settings of a crowdfunding list module.
 */
public class Api_NodeCMS_CrowdfundingListSetting implements JsonSerializable {

    public String showType;

    public static Api_NodeCMS_CrowdfundingListSetting deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_CrowdfundingListSetting.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

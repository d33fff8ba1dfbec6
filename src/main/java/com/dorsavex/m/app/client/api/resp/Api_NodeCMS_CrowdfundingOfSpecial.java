/*
 * Wraps a list of Api_NodeCMS_Crowdfunding entries; deserialize hands the JsonObject to
 * ApiJson.read with this class, and serialize hands the instance to ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Crowdfunding projects of a special page module.
 */
public class Api_NodeCMS_CrowdfundingOfSpecial implements JsonSerializable {

    public List<Api_NodeCMS_Crowdfunding> crowdfundingList;

    public static Api_NodeCMS_CrowdfundingOfSpecial deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_CrowdfundingOfSpecial.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

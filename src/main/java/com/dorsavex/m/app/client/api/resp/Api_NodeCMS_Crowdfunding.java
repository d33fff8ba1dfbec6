/*
 * Declares no fields; Api_NodeCMS_CrowdfundingOfSpecial lists it in crowdfundingList, and
 * conversion is the usual ApiJson read and write pair.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A crowdfunding project shown on a page.
 */
public class Api_NodeCMS_Crowdfunding implements JsonSerializable {

    public static Api_NodeCMS_Crowdfunding deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCMS_Crowdfunding.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Builds the "vipUpgradeActivity.getTaskAwardInfo" call through the api-gateway origin for one
 * activity and reads the reply as an Api_VIPUPGRADEACTIVITY_VipUpgradeTaskAwardInfo.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_VIPUPGRADEACTIVITY_VipUpgradeTaskAwardInfo;
import com.google.gson.JsonObject;

/**
 * Loads the logged-in user's task awards of the VIP upgrade activity.
 */
public class VipUpgradeActivity_GetTaskAwardInfo extends ApiCall<Api_VIPUPGRADEACTIVITY_VipUpgradeTaskAwardInfo> {

    public VipUpgradeActivity_GetTaskAwardInfo(String activityId) {
        super("vipUpgradeActivity.getTaskAwardInfo", 1);
        setOrigin("api-gateway");
        // With a null activityId the call adds no parameters of its own.
        if (activityId != null) {
            params.put("activityId", activityId);
        }
    }

    @Override
    protected Api_VIPUPGRADEACTIVITY_VipUpgradeTaskAwardInfo getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_VIPUPGRADEACTIVITY_VipUpgradeTaskAwardInfo::deserialize);
    }
}

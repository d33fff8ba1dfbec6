/*
 * Gathers a task's target number, the awards on offer and the awards the user already holds.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * The awards of a VIP upgrade task and the ones the user already holds.
 */
public class Api_VIPUPGRADEACTIVITY_VipUpgradeTaskAwardInfo implements JsonSerializable {

    /**
     * A primitive int, so an unset value reads as 0.
     */
    public int taskTargetLimitNum;
    public List<Api_VIPUPGRADEACTIVITY_VipUpgradeActivityAward> awardList;
    /**
     * Each entry wraps a full award object with its own state, so it can be matched to awardList
     * by awardId.
     */
    public List<Api_VIPUPGRADEACTIVITY_VipUpgradeUserAward> userAwardList;

    public static Api_VIPUPGRADEACTIVITY_VipUpgradeTaskAwardInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_VIPUPGRADEACTIVITY_VipUpgradeTaskAwardInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

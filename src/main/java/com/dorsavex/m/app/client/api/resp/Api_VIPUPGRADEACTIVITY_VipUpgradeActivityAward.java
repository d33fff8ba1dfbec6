/*
 * Describes one award of a VIP upgrade task: its id, task key, name, description, state and a
 * detail object. The detail is a generic Api_DynamicEntity, so a reader has to take the coupon
 * type out of it.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * An award offered by a VIP upgrade task.
 */
public class Api_VIPUPGRADEACTIVITY_VipUpgradeActivityAward implements JsonSerializable {

    public int awardId;
    public String taskKey;
    public String name;
    public String desc;
    /**
     * A String state. The values it takes are not fixed by this class.
     */
    public String state;
    /**
     * Holds an Api_VIPUPGRADEACTIVITY_VipUpgradeActivityAward_CouponAward as its entity.
     */
    public Api_DynamicEntity awardDetail;

    public static Api_VIPUPGRADEACTIVITY_VipUpgradeActivityAward deserialize(JsonObject json) {
        return ApiJson.read(json, Api_VIPUPGRADEACTIVITY_VipUpgradeActivityAward.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds a coupon id and the link to use it, carried inside the awardDetail field of
 * Api_VIPUPGRADEACTIVITY_VipUpgradeActivityAward.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A coupon given as a VIP upgrade award.
 */
public class Api_VIPUPGRADEACTIVITY_VipUpgradeActivityAward_CouponAward implements JsonSerializable {

    public int couponId;
    public String useLink;

    /**
     * Builds an instance through ApiJson.read once the coupon JSON has been taken out of the
     * dynamic entity.
     */
    public static Api_VIPUPGRADEACTIVITY_VipUpgradeActivityAward_CouponAward deserialize(JsonObject json) {
        return ApiJson.read(json, Api_VIPUPGRADEACTIVITY_VipUpgradeActivityAward_CouponAward.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Pairs an award the user holds with a state of its own.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * An award the user holds, with its state.
 */
public class Api_VIPUPGRADEACTIVITY_VipUpgradeUserAward implements JsonSerializable {

    public Api_VIPUPGRADEACTIVITY_VipUpgradeActivityAward vipUpgradeActivityAward;
    /**
     * Separate from the nested award's own state, so the two can differ and both may need
     * checking.
     */
    public String state;

    public static Api_VIPUPGRADEACTIVITY_VipUpgradeUserAward deserialize(JsonObject json) {
        return ApiJson.read(json, Api_VIPUPGRADEACTIVITY_VipUpgradeUserAward.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Builds the "vipUpgradeActivity.chooseAndReceiveAward" call through the api-gateway origin from
 * an activity id and the chosen award id, and reads the reply as an
 * Api_VIPUPGRADEACTIVITY_ChooseAndReceiveAwardResult.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_VIPUPGRADEACTIVITY_ChooseAndReceiveAwardResult;
import com.google.gson.JsonObject;

/**
 * Chooses and receives an award of the VIP upgrade activity.
 */
public class VipUpgradeActivity_ChooseAndReceiveAward extends ApiCall<Api_VIPUPGRADEACTIVITY_ChooseAndReceiveAwardResult> {

    public VipUpgradeActivity_ChooseAndReceiveAward(String activityId, int awardId) {
        super("vipUpgradeActivity.chooseAndReceiveAward", 1);
        setOrigin("api-gateway");
        // A null activityId is left out of params, while awardId, being an int, is always sent, so
        // 12 goes as "12".
        if (activityId != null) {
            params.put("activityId", activityId);
        }
        params.put("awardId", String.valueOf(awardId));
    }

    @Override
    protected Api_VIPUPGRADEACTIVITY_ChooseAndReceiveAwardResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_VIPUPGRADEACTIVITY_ChooseAndReceiveAwardResult::deserialize);
    }
}

package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Trial reviews of a product.
 */
public class Api_TRIAL_TrialSpuReviewResp implements JsonSerializable {

    public static Api_TRIAL_TrialSpuReviewResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_TRIAL_TrialSpuReviewResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

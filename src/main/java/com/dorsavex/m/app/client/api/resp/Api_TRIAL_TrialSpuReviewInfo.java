/*
 * Pairs one trial reviewer with that reviewer's review, and is the element type of the list in
 * Api_TRIAL_TrialSpuReviewResp. Both halves are JsonSerializable types of their own, converted
 * through ApiJson the same way as this class.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A trial user's review of a product.
 */
public class Api_TRIAL_TrialSpuReviewInfo implements JsonSerializable {

    public Api_TRIAL_TrialSpuReviewInfo_TrialUser trialUser;
    public Api_TRIAL_TrialSpuReviewInfo_TrialReview trialReview;

    /**
     * Builds an instance from a parsed JSON object by passing this class to ApiJson.read, which
     * fills the two nested objects as well.
     */
    public static Api_TRIAL_TrialSpuReviewInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_TRIAL_TrialSpuReviewInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

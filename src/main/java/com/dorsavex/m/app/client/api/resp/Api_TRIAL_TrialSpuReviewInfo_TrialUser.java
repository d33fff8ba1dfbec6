/*
 * Holds how a trial reviewer is shown beside a review, as the trialUser half of
 * Api_TRIAL_TrialSpuReviewInfo, converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * The user who wrote a trial review.
 */
public class Api_TRIAL_TrialSpuReviewInfo_TrialUser implements JsonSerializable {

    public String name;
    public String avatar;
    /**
     * A String, not a number, so any comparison of levels must parse it first.
     */
    public String vipLevel;

    public static Api_TRIAL_TrialSpuReviewInfo_TrialUser deserialize(JsonObject json) {
        return ApiJson.read(json, Api_TRIAL_TrialSpuReviewInfo_TrialUser.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

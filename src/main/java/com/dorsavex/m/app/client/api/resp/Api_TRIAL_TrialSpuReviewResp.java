/*
 * Wraps the list of trial reviews for one product in a JSON object so it can be read and written
 * through ApiJson, the same as the other response types.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Trial reviews of a product.
 */
public class Api_TRIAL_TrialSpuReviewResp implements JsonSerializable {
    /**
     * Each element pairs a reviewer with a review, so both halves are read together.
     */
    public List<Api_TRIAL_TrialSpuReviewInfo> reviewList;

    public static Api_TRIAL_TrialSpuReviewResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_TRIAL_TrialSpuReviewResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds the body of one trial review: its text, the addresses of its images and its creation time,
 * read as the trialReview half of Api_TRIAL_TrialSpuReviewInfo.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.Date;
import java.util.List;

/**
 * The text and images of a trial review.
 */
public class Api_TRIAL_TrialSpuReviewInfo_TrialReview implements JsonSerializable {

    public String content;
    public List<String> urls;
    /**
     * Kept as java.util.Date, so its JSON form on the wire is whatever ApiJson reads and writes
     * for dates.
     */
    public Date createTime;

    public static Api_TRIAL_TrialSpuReviewInfo_TrialReview deserialize(JsonObject json) {
        return ApiJson.read(json, Api_TRIAL_TrialSpuReviewInfo_TrialReview.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

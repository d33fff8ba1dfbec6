/*
 * Groups trial reviews, each an Api_NodePRODUCT_ReviewList, with tip texts, a link and a count,
 * converted with ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Trial reviews of a product with their tips, link and count.
 */
public class Api_NodePRODUCT_ProductDetail_TrialExperienceInformation implements JsonSerializable {

    public List<Api_NodePRODUCT_ReviewList> reviewList;
    public String tips;
    public String redirectUrl;
    /**
     * count is a separate int that is not derived from reviewList, so it may differ from
     * reviewList.size(), for example 12 while three reviews are listed.
     */
    public int count;
    public String activityTip;
    public String actionTip;

    public static Api_NodePRODUCT_ProductDetail_TrialExperienceInformation deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ProductDetail_TrialExperienceInformation.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Wraps one Api_NodePRODUCT_ReviewList_TrialReview in a single field, so each element of a trial
 * review list reaches its review through trialReview, which stays null until assigned; ApiJson
 * converts it.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One trial review entry of a product.
 */
public class Api_NodePRODUCT_ReviewList implements JsonSerializable {

    public Api_NodePRODUCT_ReviewList_TrialReview trialReview;

    public static Api_NodePRODUCT_ReviewList deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ReviewList.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

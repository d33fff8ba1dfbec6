/*
 * Reply to a deposit check, read from JSON by deserialize into flags, int amounts and text. The
 * class only holds these values and computes none of them.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Answer to checking an auction deposit or refund amount.
 */
public class Api_AUCTIONCLIENT_ValidateDepositResponse implements JsonSerializable {

    public boolean isLegalDepositAmount;
    public String depositDesc;
    public boolean isEnterAllDeposit;
    public int userEnterDepositAmount;
    /**
     * A plain int; this class does no scaling between the entered amount and any quota.
     */
    public int depositFactor;
    public int addBidPriceQuota;
    public int remainBidPriceQuota;
    public int afterPayRemainQuota;
    public String afterPayQuotaPrefix;
    /**
     * A boolean kept beside the int afterPayRemainQuota; the class keeps no rule linking the two.
     */
    public boolean afterPayUnLimitQuota;
    public boolean showIntroductionBtn;

    public static Api_AUCTIONCLIENT_ValidateDepositResponse deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_ValidateDepositResponse.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

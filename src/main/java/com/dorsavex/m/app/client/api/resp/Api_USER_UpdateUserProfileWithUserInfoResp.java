/*
 * Reports whether saving the profile worked and whether a coupon was handed out, with the coupon's
 * picture. These are separate flags, so a save can succeed while the coupon does not.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Result of saving the user profile, with the coupon it may have earned.
 */
public class Api_USER_UpdateUserProfileWithUserInfoResp implements JsonSerializable {

    /**
     * Spelled isSaveSucess. Renaming it would change its name in JSON.
     */
    public boolean isSaveSucess;
    public boolean getCouponSuccess;
    /**
     * Separate from getCouponSuccess. Both are primitive booleans and read as false when unset.
     */
    public boolean getCouponTicketDone;
    public String couponPicUrl;

    public static Api_USER_UpdateUserProfileWithUserInfoResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_UpdateUserProfileWithUserInfoResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Groups three assets that share the AssetInfo shape with an auction account, and converts to and
 * from a Gson JsonObject through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Assets shown in the user center: coupons, shopping credit, points and the auction account.
 */
public class Api_NodeUSER_UserCenterResp implements JsonSerializable {

    /**
     * couponInfo, yitCoinInfo and signInInfo share one type, so changing AssetInfo changes all
     * three at once.
     */
    public Api_NodeUSER_UserCenterResp_AssetInfo couponInfo;
    public Api_NodeUSER_UserCenterResp_AssetInfo yitCoinInfo;
    public Api_NodeUSER_UserCenterResp_AssetInfo signInInfo;
    public Api_NodeUSER_MyAuctionAccount myAuctionAccount;

    public static Api_NodeUSER_UserCenterResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeUSER_UserCenterResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

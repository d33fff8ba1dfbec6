/*
 * Holds a full-gift activity and its gift products, vouchers and coupons. Unlike the other types
 * here, it can be read from either a parsed JsonObject or raw JSON text.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Full-gift activity of a product: the activity and its gift products, vouchers and coupons.
 */
public class Api_NodePRODUCT_GiftInformation implements JsonSerializable {

    public Api_NodePRODUCT_ProductActivityInfo productActivityInfo;
    /**
     * The three gift lists are independent and each is null when unset.
     */
    public List<Api_NodePRODUCT_ProductGift> productGiftList;
    public List<Api_NodePRODUCT_VoucherInfo> voucherInfoList;
    public List<Api_NodePRODUCT_CouponGift> couponGiftList;

    public static Api_NodePRODUCT_GiftInformation deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_GiftInformation.class);
    }

    /**
     * Passes unparsed text straight to ApiJson.read, so a caller need not build a JsonObject
     * first; what happens on bad text is up to ApiJson.
     */
    public static Api_NodePRODUCT_GiftInformation deserialize(String text) {
        return ApiJson.read(text, Api_NodePRODUCT_GiftInformation.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

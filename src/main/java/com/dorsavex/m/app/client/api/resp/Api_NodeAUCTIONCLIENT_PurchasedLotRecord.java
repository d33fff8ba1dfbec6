/*
 * Describes one won lot with its ids, the full Api_NodeAUCTIONCLIENT_LotAuctionInfo, order number,
 * paying state, amounts, pay time, deadline and page urls, converted to and from JSON by ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.Date;

/**
 * One lot the user has won, with its order and payment state.
 */
public class Api_NodeAUCTIONCLIENT_PurchasedLotRecord implements JsonSerializable {

    public int amActivityId;
    public int spuId;
    public int skuId;
    public Api_NodeAUCTIONCLIENT_LotAuctionInfo lotAuctionInfo;
    public String desc;
    public String productSpm;
    public String orderNumber;
    public String payingState;
    /**
     * The Date fields are mutable java.util.Date objects, so changing one in place changes the
     * record.
     */
    public Date payTime;
    public int paidAmount;
    public int unpaidAmount;
    public Date payDeadline;
    /**
     * A long, unlike the int amounts; payDeadline and this countdown are separate fields, and
     * nothing here keeps them in step.
     */
    public long payDeadlineCountdown;
    public String checkstandUrl;
    public String orderDetailUrl;
    public int payableCommission;

    public static Api_NodeAUCTIONCLIENT_PurchasedLotRecord deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_PurchasedLotRecord.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

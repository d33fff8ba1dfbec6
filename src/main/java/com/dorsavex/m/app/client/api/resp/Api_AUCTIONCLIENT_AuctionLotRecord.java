/*
 * One record in the user's auction history, mapped through ApiJson. It holds the lot card with its
 * nested brief info, an ahead flag, and the payment fields: state, a Date deadline, paid and
 * unpaid amounts, commission, cashier and order links.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.Date;

/**
 * One lot in the user's auction records, with its payment state for won lots.
 */
public class Api_AUCTIONCLIENT_AuctionLotRecord implements JsonSerializable {

    public Api_AUCTIONCLIENT_AuctionLotCardInfo auctionLotCardInfo;
    public boolean ahead;
    public String payingState;
    /**
     * Nothing sets a default here, so a record without a deadline holds null.
     */
    public Date payDeadline;
    public int paidAmount;
    public int unpaidAmount;
    public String payCashUrl;
    public String orderDetailUrl;
    public int payableCommission;
    public String remark;
    public String desc;

    public static Api_AUCTIONCLIENT_AuctionLotRecord deserialize(JsonObject json) {
        return ApiJson.read(json, Api_AUCTIONCLIENT_AuctionLotRecord.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

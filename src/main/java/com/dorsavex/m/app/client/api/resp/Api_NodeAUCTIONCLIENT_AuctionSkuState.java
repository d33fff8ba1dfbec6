/*
 * Records how an auctioned SKU ended, with the winner, the sold price in cents and an order page
 * link, converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Result of an auctioned SKU: whether it sold, to whom, at what price (cents) and where the order
 * is.
 */
public class Api_NodeAUCTIONCLIENT_AuctionSkuState implements JsonSerializable {

    public String auctionResult;
    public String bidderUserBiddingNumber;
    /**
     * int id here, while the chat user type holds its userId as a long.
     */
    public int bidderUserId;
    /**
     * Price in cents as a long; for example, 1999900 stands for 19,999.00, so divide by 100 only
     * when displaying.
     */
    public long soldPrice;
    public String orderPaymentTimeText;
    public String pageLink;

    public static Api_NodeAUCTIONCLIENT_AuctionSkuState deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_AuctionSkuState.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

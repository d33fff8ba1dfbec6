/*
 * Holds one bid as public fields converted through ApiJson. Prices are ints in cents, and
 * groupIdentifier ties together records one bidder made in a row.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.Date;

/**
 * One bid on a lot (prices in cents); records of one bidder in a row share groupIdentifier.
 */
public class Api_NodeAUCTIONCLIENT_BidRecord implements JsonSerializable {

    public int id;
    public String groupIdentifier;
    public int bidUserId;
    public String biddingNumber;
    public String bidSource;
    public String proxyBidDesc;
    /**
     * ahead and valid are primitive booleans, so an unset value reads as false.
     */
    public boolean ahead;
    public boolean valid;
    /**
     * Cents in an int; for example, 150000 stands for 1,500.00, and the type's maximum is about
     * 21.4 million in currency units.
     */
    public int bidPrice;
    public int afterBiddingPrice;
    /**
     * Plain int multiple; no range is enforced here.
     */
    public int markupMultiple;
    public Date bidTime;

    public static Api_NodeAUCTIONCLIENT_BidRecord deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_BidRecord.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

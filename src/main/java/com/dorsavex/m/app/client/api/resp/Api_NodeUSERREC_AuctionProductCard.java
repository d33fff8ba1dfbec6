/*
 * Holds an auction lot card as public fields, including two java.util.Date times and brief tags.
 * deserialize builds one through ApiJson.read, and serialize writes it back through ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.Date;
import java.util.List;

/**
 * Card of one auction lot: title, image or video, auction state, bids, prices in cents, times, tags
 * and tracking data.
 */
public class Api_NodeUSERREC_AuctionProductCard implements JsonSerializable {

    public int id;
    public String title;
    public String imageUrl;
    public String videoUrl;
    public boolean hasDetailVideo;
    public String auctionState;
    public String auctionResultState;
    public int bidCount;
    public int pv;
    /**
     * An int of cents caps at 2,147,483,647, that is 21,474,836.47 in whole units, and this limit
     * holds for both prices.
     */
    public int startingPrice;
    public int currentPrice;
    public String referencePriceDesc;
    /**
     * java.util.Date is mutable and the field is public, so anyone holding the card can change the
     * time in place.
     */
    public Date startTime;
    public Date expectEndTime;
    public List<Api_NodeAMCLIENT_BriefTag> tagList;
    public String linkUrl;
    public String trackingEventMore;

    public static Api_NodeUSERREC_AuctionProductCard deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeUSERREC_AuctionProductCard.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

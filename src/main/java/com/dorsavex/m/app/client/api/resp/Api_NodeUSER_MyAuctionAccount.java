/*
 * Holds an auction deposit total and a link, and converts to and from a Gson JsonObject through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Auction account of the user: total valid deposit in cents and the account page link.
 */
public class Api_NodeUSER_MyAuctionAccount implements JsonSerializable {

    /**
     * As an int of cents it tops out at 2,147,483,647, or 21,474,836.47 in whole units.
     */
    public int totalValidDeposit;
    public String myAccountUrl;

    public static Api_NodeUSER_MyAuctionAccount deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeUSER_MyAuctionAccount.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Gathers the user's exhibition standing: three links, self-run rights info, coin amount, prize
 * total, energy, ranking and raw series entries. The nested SelfEmployedInfo, and the
 * PremiumPassNftAdditionInfo inside it, are converted together with this object through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * The user's standing in the digital collection exhibition: coins, energy, ranking and links.
 */
public class Api_NodeNFT_GetUserNftExhibitionActivityInfoResult implements JsonSerializable {

    public String collectorsCoinExchangeUrl;
    public String introductionUrl;
    public String rankingListUrl;
    public Api_NodeNFT_SelfEmployedInfo selfEmployedInfo;
    public int userCollectorsCoinCurrentAmount;
    /**
     * A long while the coin and energy counts are ints, so it can hold totals beyond the int limit
     * of 2,147,483,647.
     */
    public long prizeTotalAmount;
    /**
     * userEnergy and totalEnergy are separate ints; nothing here keeps userEnergy at or below
     * totalEnergy.
     */
    public int userEnergy;
    public int totalEnergy;
    public int currentRanking;
    /**
     * Elements stay raw JsonObject values, read by key.
     */
    public List<JsonObject> exhibitedNftSeriesInfoList;

    public static Api_NodeNFT_GetUserNftExhibitionActivityInfoResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeNFT_GetUserNftExhibitionActivityInfoResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

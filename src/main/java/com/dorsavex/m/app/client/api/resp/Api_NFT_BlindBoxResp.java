/*
 * Pairs the nested Api_NFT_BlindBoxInfo with a nextNftId string and converts through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Result of opening an NFT blind box, with the id of the next box to open if any.
 */
public class Api_NFT_BlindBoxResp implements JsonSerializable {

    public Api_NFT_BlindBoxInfo blindBoxInfo;
    /**
     * A String like Api_NFT_BlindBoxInfo.nftId, and null on a new instance.
     */
    public String nextNftId;

    public static Api_NFT_BlindBoxResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NFT_BlindBoxResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

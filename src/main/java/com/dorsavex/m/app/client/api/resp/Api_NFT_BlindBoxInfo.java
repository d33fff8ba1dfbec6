/*
 * Holds an NFT id, a box name, an int spuId and two nested objects, Api_NFT_MediaInfo and
 * Api_NFT_ImageVO, converting through ApiJson; it is nested in Api_NFT_BlindBoxResp.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * An opened NFT blind box: its name, media, rarity badge and product.
 */
public class Api_NFT_BlindBoxInfo implements JsonSerializable {

    public String nftId;
    public String blindBoxName;
    public int spuId;
    public Api_NFT_MediaInfo mediaInfo;
    /**
     * Typed as Api_NFT_ImageVO, so the rarity badge arrives as nothing more than an image url.
     */
    public Api_NFT_ImageVO rarityLevelInfo;

    public static Api_NFT_BlindBoxInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NFT_BlindBoxInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

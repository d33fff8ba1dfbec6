/*
 * Holds an access flag, a page link and a nested popup, and converts to and from a Gson JsonObject
 * through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Whether the user may enter the exhibition, its page link and the gift VIP popup.
 */
public class Api_OBMERO_VerifyObmeRoWhitelistResp implements JsonSerializable {

    /**
     * A primitive boolean, so when never set it reads false.
     */
    public boolean canAccess;
    public String pageLink;
    /**
     * Left null until assigned; the popup's image sits two levels down.
     */
    public Api_OBMERO_VerifyObmeRoWhitelistResp_GiftVipPopupInfo giftVipPopupInfo;

    public static Api_OBMERO_VerifyObmeRoWhitelistResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_OBMERO_VerifyObmeRoWhitelistResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

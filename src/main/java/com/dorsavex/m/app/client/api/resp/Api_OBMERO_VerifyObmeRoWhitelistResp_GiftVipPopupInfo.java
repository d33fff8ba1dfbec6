/*
 * Wraps one nested PopupImage and converts to and from a Gson JsonObject through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Popup offering a gift VIP: its image.
 */
public class Api_OBMERO_VerifyObmeRoWhitelistResp_GiftVipPopupInfo implements JsonSerializable {

    /**
     * Left null until assigned, so reading popupImage.url needs a null check on this field first.
     */
    public Api_OBMERO_VerifyObmeRoWhitelistResp_PopupImage popupImage;

    public static Api_OBMERO_VerifyObmeRoWhitelistResp_GiftVipPopupInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_OBMERO_VerifyObmeRoWhitelistResp_GiftVipPopupInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds one image url and converts to and from a Gson JsonObject through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Image of the gift VIP popup.
 */
public class Api_OBMERO_VerifyObmeRoWhitelistResp_PopupImage implements JsonSerializable {

    /**
     * Unlike Api_Node_IMAGE_ImageInfo, this image carries no width or height.
     */
    public String url;

    public static Api_OBMERO_VerifyObmeRoWhitelistResp_PopupImage deserialize(JsonObject json) {
        return ApiJson.read(json, Api_OBMERO_VerifyObmeRoWhitelistResp_PopupImage.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds the current user's data for the product detail page: a guide text, persuade-to-buy data in
 * two forms and an address, all but the guide text kept as raw JSON.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * What the product detail page knows about the current user: the new-user guide text, the
 * persuade-to-buy data and the address.
 */
public class Api_NodePRODUCT_GetProductDetailV2Response_UserInformation implements JsonSerializable {

    public String newUserGuideDesc;
    /**
     * persuadedBuyList and persuadedBuyInfoV2 are separate fields; nothing here derives one from
     * the other.
     */
    public List<JsonObject> persuadedBuyList;
    public JsonObject persuadedBuyInfoV2;
    /**
     * Raw JsonObject, read by key.
     */
    public JsonObject addressInfo;

    public static Api_NodePRODUCT_GetProductDetailV2Response_UserInformation deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_GetProductDetailV2Response_UserInformation.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds a promotion's type, description and discount as three strings, and converts them to and
 * from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One price promotion of an art product: its type, description and discount text.
 */
public class Api_NodeSOCIAL_ArtProductPromotionDetail implements JsonSerializable {

    public String type;
    public String promotionDesc;
    /**
     * Kept as a string, so no arithmetic on it happens here.
     */
    public String discountAmount;

    public static Api_NodeSOCIAL_ArtProductPromotionDetail deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIAL_ArtProductPromotionDetail.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

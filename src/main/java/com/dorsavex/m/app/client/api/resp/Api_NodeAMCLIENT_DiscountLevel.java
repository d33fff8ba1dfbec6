/*
 * Pairs an int discountValue with an int limitation and converts through ApiJson; the elements of
 * Api_NodeAMCLIENT_SpuOrderActivitySpecificVO.discountLevelList have this type.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One discount level of an order activity.
 */
public class Api_NodeAMCLIENT_DiscountLevel implements JsonSerializable {

    /**
     * Ints with no unit given here; both start at 0.
     */
    public int discountValue;
    public int limitation;

    public static Api_NodeAMCLIENT_DiscountLevel deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAMCLIENT_DiscountLevel.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

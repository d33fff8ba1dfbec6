/*
 * Per-product part of ComboDetailInfo made of an id, text and image strings, three boolean flags,
 * its SKU list, and int bounds that mirror the combo-level ones at product scope.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One product of a combo with its SKUs and price ranges (amounts in cents).
 */
public class Api_COMBO_ComboSpuDetailInfo implements JsonSerializable {

    public int spuId;
    public String title;
    public String mainImageUrl;
    public String thumbnailUrl;
    /**
     * Three separate booleans; this class does not enforce any combination of them.
     */
    public boolean isRequired;
    public boolean isBlackVip;
    public boolean isOption;
    /**
     * Elements are Api_COMBO_ComboSkuInfo holding only skuId; null on a new instance.
     */
    public List<Api_COMBO_ComboSkuInfo> comboSkuInfos;
    /**
     * An int count kept beside the amount bounds; it is not itself an amount.
     */
    public int minSellUnits;
    /**
     * Each min and max pair is two independent ints with no ordering check here.
     */
    public int minSpuComboPrice;
    public int maxSpuComboPrice;
    public int minSpuVipComboPrice;
    public int maxSpuVipComboPrice;
    public int minSpuReducedAmount;
    public int maxSpuReducedAmount;

    public static Api_COMBO_ComboSpuDetailInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_COMBO_ComboSpuDetailInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

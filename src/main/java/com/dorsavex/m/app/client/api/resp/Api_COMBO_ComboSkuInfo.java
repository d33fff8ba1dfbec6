/*
 * Holds a single int skuId and is the element type of ComboSpuDetailInfo.comboSkuInfos.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One SKU a combo product can be bought as.
 */
public class Api_COMBO_ComboSkuInfo implements JsonSerializable {

    public int skuId;

    public static Api_COMBO_ComboSkuInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_COMBO_ComboSkuInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

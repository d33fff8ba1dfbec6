/*
 * Joins a combo product's full details (Api_PRODUCT_FullSpu) with a raw list of
 * skuReducedAmountList entries. Both are converted through ApiJson in a single call each way.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * The options of a combo product merged with the product details.
 */
public class Api_SPUOPTIONMIXER_ComboSpuOptionMixer_SpuOptionMixer implements JsonSerializable {

    /**
     * No separate deserialize is called for this field here; only the one ApiJson.read call below
     * runs.
     */
    public Api_PRODUCT_FullSpu fullSpu;
    /**
     * Kept as sent.
     */
    public List<JsonObject> skuReducedAmountList;

    public static Api_SPUOPTIONMIXER_ComboSpuOptionMixer_SpuOptionMixer deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SPUOPTIONMIXER_ComboSpuOptionMixer_SpuOptionMixer.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

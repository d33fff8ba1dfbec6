/*
 * Element type of AddComboToCartRequest.comboSkuList, holding a SKU id and an int customize flag.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One SKU of a combo added to the cart; customize is 1 for a customized SKU, else 0.
 */
public class Api_CART_AddComboToCartRequest_ComboSku implements JsonSerializable {

    public int skuId;
    /**
     * An int, unlike the boolean isCustomized in Api_COMBO_ComboSpuCheckedOption, so converting
     * from that boolean needs an explicit mapping.
     */
    public int customize;

    public static Api_CART_AddComboToCartRequest_ComboSku deserialize(JsonObject json) {
        return ApiJson.read(json, Api_CART_AddComboToCartRequest_ComboSku.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Picked SKU with an id, a boolean isCustomized and an int quantity. Note the boolean here versus
 * the int customize in the cart's ComboSku type.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A SKU chosen for a combo, with its quantity and whether it is customized.
 */
public class Api_COMBO_ComboSpuCheckedOption implements JsonSerializable {

    public int skuId;
    public boolean isCustomized;
    /**
     * 0 on a new instance; this class checks no range.
     */
    public int quantity;

    public static Api_COMBO_ComboSpuCheckedOption deserialize(JsonObject json) {
        return ApiJson.read(json, Api_COMBO_ComboSpuCheckedOption.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

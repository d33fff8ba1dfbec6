/*
 * Builds the gateway call for one product's SKU info within a combo, then turns the response into
 * an Api_COMBO_ComboSpuInfo through the inherited read helper.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_COMBO_ComboSpuInfo;

/**
 * Fetches the SKU info of a product within a combo.
 */
public class Combo_GetComboSkuInfo extends ApiCall<Api_COMBO_ComboSpuInfo> {

    public Combo_GetComboSkuInfo(int comboId, int spuId) {
        super("combo.getComboSkuInfo", 0);
        setOrigin("api-gateway");
        // Both ids go out as decimal text, so comboId 12 becomes "12"; no range check is made on
        // either.
        params.put("comboId", String.valueOf(comboId));
        params.put("spuId", String.valueOf(spuId));
    }

    @Override
    protected Api_COMBO_ComboSpuInfo getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_COMBO_ComboSpuInfo::deserialize);
    }
}

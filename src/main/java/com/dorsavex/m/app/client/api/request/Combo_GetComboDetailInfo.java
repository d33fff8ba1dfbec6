/*
 * Builds the combo.getComboDetailInfo call for one combo id, with an optional spuId, and reads the
 * reply as a ComboDetailInfo.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_COMBO_ComboDetailInfo;

/**
 * Fetches the details of a combo.
 */
public class Combo_GetComboDetailInfo extends ApiCall<Api_COMBO_ComboDetailInfo> {

    public Combo_GetComboDetailInfo(int comboId) {
        super("combo.getComboDetailInfo", 0);
        setOrigin("api-gateway");
        params.put("comboId", String.valueOf(comboId));
    }

    /**
     * Stores no field and has no getter. The spuId exists only in params, and only once this has
     * been called.
     */
    public void setSpuId(int spuId) {
        params.put("spuId", String.valueOf(spuId));
    }

    @Override
    protected Api_COMBO_ComboDetailInfo getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_COMBO_ComboDetailInfo::deserialize);
    }
}

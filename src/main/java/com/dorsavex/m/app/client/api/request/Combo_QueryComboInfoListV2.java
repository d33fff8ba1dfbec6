/*
 * Builds a paged gateway query for the combos holding a product. The four ints become text
 * parameters, and the reply is read as an Api_COMBO_ComboItemInfoList.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_COMBO_ComboItemInfoList;

/**
 * Fetches one page of the combos that contain a product.
 */
public class Combo_QueryComboInfoListV2 extends ApiCall<Api_COMBO_ComboItemInfoList> {

    public Combo_QueryComboInfoListV2(int comboId, int spuId, int offset, int limit) {
        super("combo.queryComboInfoListV2", 0);
        setOrigin("api-gateway");
        params.put("comboId", String.valueOf(comboId));
        params.put("spuId", String.valueOf(spuId));
        // Paging values are passed through unchecked: offset 20 with limit 10 sends "20" and "10",
        // and negative values go out as given.
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
    }

    @Override
    protected Api_COMBO_ComboItemInfoList getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_COMBO_ComboItemInfoList::deserialize);
    }
}

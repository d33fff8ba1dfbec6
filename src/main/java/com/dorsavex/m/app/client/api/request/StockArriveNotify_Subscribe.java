/*
 * Builds the ApiCall for "stockArriveNotify.subscribe" for one SPU id and reads an Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Subscribes the logged-in user to a product's restock notice.
 */
public class StockArriveNotify_Subscribe extends ApiCall<Api_BoolResp> {

    public StockArriveNotify_Subscribe(int spuId) {
        super("stockArriveNotify.subscribe", 1);
        setOrigin("api-gateway");
        // The int id is always present and is sent as decimal text, for example 501 as "501".
        params.put("spuId", String.valueOf(spuId));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

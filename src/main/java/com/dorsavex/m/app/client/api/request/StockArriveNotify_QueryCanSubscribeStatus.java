/*
 * Builds the ApiCall for "stockArriveNotify.queryCanSubscribeStatus" for one SPU id and reads the
 * answer as an Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Asks whether the logged-in user can subscribe to a product's restock notice.
 */
public class StockArriveNotify_QueryCanSubscribeStatus extends ApiCall<Api_BoolResp> {

    /**
     * Sends the same spuId key as StockArriveNotify_Subscribe, so one id serves both the status
     * check and the subscription.
     */
    public StockArriveNotify_QueryCanSubscribeStatus(int spuId) {
        super("stockArriveNotify.queryCanSubscribeStatus", 1);
        setOrigin("api-gateway");
        params.put("spuId", String.valueOf(spuId));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

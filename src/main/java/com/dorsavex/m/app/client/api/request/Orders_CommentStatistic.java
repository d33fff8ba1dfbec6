/*
 * Builds the orders.commentStatistic call for one spuId, sent as decimal text through origin
 * "api-gateway", and getResult deserializes the reply into the comment statistic.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_CommentStatistic;
import com.google.gson.JsonObject;

/**
 * Loads the review counts of a product.
 */
public class Orders_CommentStatistic extends ApiCall<Api_ORDERS_CommentStatistic> {

    public Orders_CommentStatistic(int spuId) {
        super("orders.commentStatistic", 0);
        setOrigin("api-gateway");
        params.put("spuId", String.valueOf(spuId));
    }

    @Override
    protected Api_ORDERS_CommentStatistic getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_ORDERS_CommentStatistic::deserialize);
    }
}

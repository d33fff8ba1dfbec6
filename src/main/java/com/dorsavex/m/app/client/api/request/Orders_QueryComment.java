/*
 * Builds the paged orders.queryComment call for one spuId. setHasPicture, setLimit and setOffset
 * can add a filter and paging before sending, and getResult deserializes the reply into the
 * comment query response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_CommentQueryResponse;
import com.google.gson.JsonObject;

/**
 * Loads one page of a product's reviews.
 */
public class Orders_QueryComment extends ApiCall<Api_ORDERS_CommentQueryResponse> {

    public Orders_QueryComment(int spuId) {
        super("orders.queryComment", 0);
        setOrigin("api-gateway");
        params.put("spuId", String.valueOf(spuId));
    }

    public void setHasPicture(boolean hasPicture) {
        // Booleans go out as "true" or "false", and each of these keys is sent only after its
        // setter has run.
        params.put("hasPicture", String.valueOf(hasPicture));
    }

    public void setLimit(int limit) {
        params.put("limit", String.valueOf(limit));
    }

    public void setOffset(int offset) {
        params.put("offset", String.valueOf(offset));
    }

    @Override
    protected Api_ORDERS_CommentQueryResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_ORDERS_CommentQueryResponse::deserialize);
    }
}

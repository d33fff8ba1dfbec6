/*
 * Builds the node_social.shareMomentGetSharableProducts call, which starts with no parameters.
 * setCursor and setLimit each store their value in a field for the getters and put it into the
 * request as text, and getResult deserializes the reply.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ShareMomentGetSharableProductsResponse;
import com.google.gson.JsonObject;

/**
 * Loads the products the logged-in user can share to moments.
 */
public class Node_social_ShareMomentGetSharableProducts extends ApiCall<Api_NodeSOCIAL_ShareMomentGetSharableProductsResponse> {
    private long cursor;
    private int limit;

    public Node_social_ShareMomentGetSharableProducts() {
        super("node_social.shareMomentGetSharableProducts", 1);
        setOrigin("node");
    }

    public long getCursor() {
        return cursor;
    }

    /**
     * The request has no cursor key until this setter runs, even though the field reads as 0; for
     * example, setCursor(120) sends "120".
     */
    public void setCursor(long cursor) {
        this.cursor = cursor;
        params.put("cursor", String.valueOf(cursor));
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
        params.put("limit", String.valueOf(limit));
    }

    @Override
    protected Api_NodeSOCIAL_ShareMomentGetSharableProductsResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeSOCIAL_ShareMomentGetSharableProductsResponse::deserialize);
    }
}

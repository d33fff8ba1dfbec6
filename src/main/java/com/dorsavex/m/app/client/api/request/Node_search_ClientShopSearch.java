/*
 * Builds the node_search.clientShopSearch request from a keyword, an offset and limit window, a
 * lazy string and a token flag, and deserializes the reply into the client shop result.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeSHOPSEARCH_ClientShopResult;
import com.google.gson.JsonObject;

/**
 * Searches shops by keyword.
 */
public class Node_search_ClientShopSearch extends ApiCall<Api_NodeSHOPSEARCH_ClientShopResult> {

    public Node_search_ClientShopSearch(String keyword, int offset, int limit, String lazy, boolean token) {
        super("node_search.clientShopSearch", 0);
        setOrigin("node");
        if (keyword != null) {
            params.put("keyword", keyword);
        }
        // offset and limit are always sent as decimal text, so offset 20 with limit 10 gives "20"
        // and "10". Only the two strings are skipped when null.
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        if (lazy != null) {
            params.put("lazy", lazy);
        }
        params.put("token", String.valueOf(token));
    }

    @Override
    protected Api_NodeSHOPSEARCH_ClientShopResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeSHOPSEARCH_ClientShopResult::deserialize);
    }
}

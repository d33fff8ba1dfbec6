/*
 * Builds the node_search.searchConditionV2 request for a keyword, with an optional tab type, and
 * deserializes the reply into the V2 search condition response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchConditionResponseV2;
import com.google.gson.JsonObject;

/**
 * Loads the filter conditions offered for a search keyword.
 */
public class Node_search_SearchConditionV2 extends ApiCall<Api_NodeSEARCH_SearchConditionResponseV2> {

    public Node_search_SearchConditionV2(String keyword) {
        super("node_search.searchConditionV2", 0);
        setOrigin("node");
        if (keyword != null) {
            params.put("keyword", keyword);
        }
    }

    public void setTabType(String tabType) {
        // A null tab type is ignored, so any tab type set earlier stays in the params.
        if (tabType != null) {
            params.put("tabType", tabType);
        }
    }

    @Override
    protected Api_NodeSEARCH_SearchConditionResponseV2 getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeSEARCH_SearchConditionResponseV2::deserialize);
    }
}

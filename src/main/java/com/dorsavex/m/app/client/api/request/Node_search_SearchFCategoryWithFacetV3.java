/*
 * Builds the node_search.searchFCategoryWithFacetV3 request from the same front category parameter
 * type the V4 category call takes. It reads the reply into the V3 search product result that
 * keyword search also uses.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchFCategoryRequestParam;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchProductResultV3;
import com.google.gson.JsonObject;

/**
 * Searches the products of a front category, with facets.
 */
public class Node_search_SearchFCategoryWithFacetV3 extends ApiCall<Api_NodeSEARCH_SearchProductResultV3> {

    public Node_search_SearchFCategoryWithFacetV3(Api_NodeSEARCH_SearchFCategoryRequestParam param) {
        super("node_search.searchFCategoryWithFacetV3", 0);
        setOrigin("node");
        try {
            // A null param or a failing serialize ends the constructor with LocalException and
            // SERIALIZE_ERROR.
            params.put("param", param.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NodeSEARCH_SearchProductResultV3 getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeSEARCH_SearchProductResultV3::deserialize);
    }
}

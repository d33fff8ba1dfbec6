/*
 * Builds the node_search.clientProductSearchV3 request from one search parameter object and
 * deserializes the reply into the V3 search product result.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchProductResultV3;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchRequestParam;
import com.google.gson.JsonObject;

/**
 * Searches products by keyword and filters.
 */
public class Node_search_ClientProductSearchV3 extends ApiCall<Api_NodeSEARCH_SearchProductResultV3> {

    public Node_search_ClientProductSearchV3(Api_NodeSEARCH_SearchRequestParam param) {
        super("node_search.clientProductSearchV3", 0);
        setOrigin("node");
        try {
            // The whole search object travels as a single param whose value is its serialized JSON
            // text. A null param or a failing serialize throws LocalException with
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

/*
 * Builds the node_search.searchFCategoryV4 request from one front category parameter object and
 * deserializes the reply into the V4 front category result.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchFCategoryRequestParam;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchFCategoryV4Result;
import com.google.gson.JsonObject;

/**
 * Fetches one page of a front category's products for the category page.
 */
public class Node_search_SearchFCategoryV4 extends ApiCall<Api_NodeSEARCH_SearchFCategoryV4Result> {

    public Node_search_SearchFCategoryV4(Api_NodeSEARCH_SearchFCategoryRequestParam param) {
        super("node_search.searchFCategoryV4", 0);
        setOrigin("node");
        try {
            // The object goes out as one param holding its serialized JSON text. A null param or a
            // failing serialize makes the constructor throw LocalException with SERIALIZE_ERROR.
            params.put("param", param.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NodeSEARCH_SearchFCategoryV4Result getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeSEARCH_SearchFCategoryV4Result::deserialize);
    }
}

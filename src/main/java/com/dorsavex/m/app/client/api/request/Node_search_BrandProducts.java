/*
 * Builds the node_search.brandProducts request from a brand id and a search page parameter, with
 * an optional flag for sold-out items, and deserializes the reply into the search product result.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_PageParameter;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchProductResult;
import com.google.gson.JsonObject;

/**
 * Searches the products of one brand, one page at a time.
 */
public class Node_search_BrandProducts extends ApiCall<Api_NodeSEARCH_SearchProductResult> {

    public Node_search_BrandProducts(int brandId, Api_NodeSEARCH_PageParameter pageParameter) {
        super("node_search.brandProducts", 0);
        setOrigin("node");
        try {
            params.put("brandId", String.valueOf(brandId));
            // The page parameter is stored as serialized JSON text; a null one or a failing
            // serialize throws LocalException with SERIALIZE_ERROR.
            params.put("pageParameter", pageParameter.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    public void setWithSoldOut(boolean withSoldOut) {
        // The flag is sent as "true" or "false"; without this call no withSoldOut param is added.
        params.put("withSoldOut", String.valueOf(withSoldOut));
    }

    @Override
    protected Api_NodeSEARCH_SearchProductResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeSEARCH_SearchProductResult::deserialize);
    }
}

/*
 * Searches auction products with one search parameter object, serialized to JSON text under param
 * at construction. The reply is read into the product search result type.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_AuctionProductSearchParam;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_AuctionProductSearchResult;

/**
 * Searches auction products.
 */
public class Node_auctionSpuSearch_AuctionProductSearch extends ApiCall<Api_NodeAUCTIONSPUSEARCH_AuctionProductSearchResult> {

    public Node_auctionSpuSearch_AuctionProductSearch(Api_NodeAUCTIONSPUSEARCH_AuctionProductSearchParam param) {
        super("node_auctionSpuSearch.auctionProductSearch", 0);
        setOrigin("node");
        // The parameter object is read only here, so it must be complete before construction. A
        // null object or a failing serialize throws LocalException SERIALIZE_ERROR.
        try {
            params.put("param", param.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NodeAUCTIONSPUSEARCH_AuctionProductSearchResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeAUCTIONSPUSEARCH_AuctionProductSearchResult::deserialize);
    }
}

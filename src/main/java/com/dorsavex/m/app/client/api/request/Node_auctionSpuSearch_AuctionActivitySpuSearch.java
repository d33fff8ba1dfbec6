/*
 * Searches the lots of an auction activity. At construction it serializes one search parameter
 * object into JSON text under the key param, and it reads the reply into the activity search
 * result type.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchParam;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchResult;

/**
 * Searches the lots of an auction activity.
 */
public class Node_auctionSpuSearch_AuctionActivitySpuSearch extends ApiCall<Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchResult> {

    public Node_auctionSpuSearch_AuctionActivitySpuSearch(Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchParam param) {
        super("node_auctionSpuSearch.auctionActivitySpuSearch", 0);
        setOrigin("node");
        // Every search filter travels inside this one JSON string. A null param or a failing
        // serialize ends construction with LocalException SERIALIZE_ERROR.
        try {
            params.put("param", param.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeAUCTIONSPUSEARCH_AuctionActivitySpuSearchResult::deserialize);
    }
}

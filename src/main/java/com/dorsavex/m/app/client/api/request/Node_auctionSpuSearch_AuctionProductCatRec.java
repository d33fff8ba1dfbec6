/*
 * Requests auction products of the same category as a lot. It sends one category recommendation
 * parameter object as JSON text under param and reads the reply into the category recommendation
 * result.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_AuctionProductCatRecParam;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_AuctionProductCatRecResult;

/**
 * Fetches auction products of the same category as a lot.
 */
public class Node_auctionSpuSearch_AuctionProductCatRec extends ApiCall<Api_NodeAUCTIONSPUSEARCH_AuctionProductCatRecResult> {

    public Node_auctionSpuSearch_AuctionProductCatRec(Api_NodeAUCTIONSPUSEARCH_AuctionProductCatRecParam param) {
        super("node_auctionSpuSearch.auctionProductCatRec", 0);
        setOrigin("node");
        // serialize runs at construction, so later changes to the param object are not sent.
        // Failures become LocalException SERIALIZE_ERROR.
        try {
            params.put("param", param.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NodeAUCTIONSPUSEARCH_AuctionProductCatRecResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeAUCTIONSPUSEARCH_AuctionProductCatRecResult::deserialize);
    }
}

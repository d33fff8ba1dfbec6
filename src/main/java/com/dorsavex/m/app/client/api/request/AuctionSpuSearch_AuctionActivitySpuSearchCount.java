/*
 * Builds the auctionSpuSearch.auctionActivitySpuSearchCount call and reads the reply as a
 * NumberResp. It uses the same "param" key as the auctionProductSearch count call, but a different
 * method name and parameter type.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONSPUSEARCH_AuctionActivitySpuSearchCountParam;
import com.dorsavex.m.app.client.api.resp.Api_NumberResp;

/**
 * Counts the lots of an auction venue that match the screen values.
 */
public class AuctionSpuSearch_AuctionActivitySpuSearchCount extends ApiCall<Api_NumberResp> {

    public AuctionSpuSearch_AuctionActivitySpuSearchCount(Api_AUCTIONSPUSEARCH_AuctionActivitySpuSearchCountParam param) {
        super("auctionSpuSearch.auctionActivitySpuSearchCount", 0);
        setOrigin("api-gateway");
        try {
            // Captured once as JSON text. A null param or a serialization failure becomes a
            // LocalException with SERIALIZE_ERROR.
            params.put("param", param.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NumberResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NumberResp::deserialize);
    }
}

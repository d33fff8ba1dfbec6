/*
 * Builds the auctionProductSearch.auctionActivitySpuSearchCount call from a count parameter object
 * and reads the reply as a generic NumberResp holding the match count.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONPRODUCTSEARCH_AuctionActivitySpuSearchCountParam;
import com.dorsavex.m.app.client.api.resp.Api_NumberResp;

/**
 * Counts the lots of an auction activity that match the filters.
 */
public class AuctionProductSearch_AuctionActivitySpuSearchCount extends ApiCall<Api_NumberResp> {

    public AuctionProductSearch_AuctionActivitySpuSearchCount(Api_AUCTIONPRODUCTSEARCH_AuctionActivitySpuSearchCountParam param) {
        super("auctionProductSearch.auctionActivitySpuSearchCount", 0);
        setOrigin("api-gateway");
        try {
            // The parameter object is captured as JSON text at construction. Failures, including a
            // null param, end as a LocalException with SERIALIZE_ERROR.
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

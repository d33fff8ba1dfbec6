/*
 * Builds the auctionProductSearch.auctionProductSearchFiltersAndCount call, which asks for filters
 * and a match count in one round trip. It sends a single serialized parameter object and reads the
 * reply as an AuctionProductSearchFilterAndCountResult.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONPRODUCTSEARCH_AuctionProductSearchFilterAndCountParam;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONPRODUCTSEARCH_AuctionProductSearchFilterAndCountResult;

/**
 * Fetches the filters and the match count of an auction product search.
 */
public class AuctionProductSearch_AuctionProductSearchFiltersAndCount extends ApiCall<Api_AUCTIONPRODUCTSEARCH_AuctionProductSearchFilterAndCountResult> {

    public AuctionProductSearch_AuctionProductSearchFiltersAndCount(Api_AUCTIONPRODUCTSEARCH_AuctionProductSearchFilterAndCountParam param) {
        super("auctionProductSearch.auctionProductSearchFiltersAndCount", 0);
        setOrigin("api-gateway");
        try {
            // The parameter object goes out as one JSON string under "param", fixed at
            // construction. A null param or a serialization error is wrapped in a LocalException
            // with SERIALIZE_ERROR, so a constructed call always carries a "param" value.
            params.put("param", param.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_AUCTIONPRODUCTSEARCH_AuctionProductSearchFilterAndCountResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_AUCTIONPRODUCTSEARCH_AuctionProductSearchFilterAndCountResult::deserialize);
    }
}

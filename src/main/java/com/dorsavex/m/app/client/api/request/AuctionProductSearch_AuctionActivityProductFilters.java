/*
 * Builds the auctionProductSearch.auctionActivityProductFilters call from a filter parameter
 * object and reads the reply as an AuctionActivityProductFiltersResult. The whole parameter object
 * travels as one JSON string, so adding fields to it needs no change here.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersParam;
import com.dorsavex.m.app.client.api.resp.Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersResult;

/**
 * Fetches the product filters of an auction activity.
 */
public class AuctionProductSearch_AuctionActivityProductFilters extends ApiCall<Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersResult> {

    public AuctionProductSearch_AuctionActivityProductFilters(Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersParam param) {
        super("auctionProductSearch.auctionActivityProductFilters", 0);
        setOrigin("api-gateway");
        try {
            // Serialization happens once, here. A null param throws inside the try and, like any
            // other serialization error, becomes a LocalException with SERIALIZE_ERROR, so a
            // constructed call always carries a "param" value.
            params.put("param", param.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_AUCTIONPRODUCTSEARCH_AuctionActivityProductFiltersResult::deserialize);
    }
}

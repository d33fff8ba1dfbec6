/*
 * Requests the next batch of the auction product feed. It sends one feed parameter object,
 * serialized to JSON text under param, and reads the reply into the feed result type.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONPRODUCTSEARCH_AuctionFeedResult;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONPRODUCTSEARCH_AuctionProductFeedParam;

/**
 * Fetches the next batch of the auction product feed.
 */
public class Node_auctionSpuSearch_AuctionFeed extends ApiCall<Api_NodeAUCTIONPRODUCTSEARCH_AuctionFeedResult> {

    public Node_auctionSpuSearch_AuctionFeed(Api_NodeAUCTIONPRODUCTSEARCH_AuctionProductFeedParam param) {
        super("node_auctionSpuSearch.auctionFeed", 0);
        setOrigin("node");
        // Any exception while serializing, including one from a null param, is rethrown as
        // LocalException with SERIALIZE_ERROR. Construction then fails, so no half-built request
        // object is returned.
        try {
            params.put("param", param.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NodeAUCTIONPRODUCTSEARCH_AuctionFeedResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeAUCTIONPRODUCTSEARCH_AuctionFeedResult::deserialize);
    }
}

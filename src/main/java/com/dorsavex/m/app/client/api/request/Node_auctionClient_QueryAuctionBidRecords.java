/*
 * Requests one page of the bid records of a lot, named by activity, spu and sku ids plus a
 * serialized page. An optional last record id can be added, and the reply is read into the bid
 * record response.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_BidRecordResp;
import com.dorsavex.m.app.client.api.resp.Api_NodePageParameter;

/**
 * Fetches one page of the bid records of an auction lot.
 */
public class Node_auctionClient_QueryAuctionBidRecords extends ApiCall<Api_NodeAUCTIONCLIENT_BidRecordResp> {

    public Node_auctionClient_QueryAuctionBidRecords(int activityId, int spuId, int skuId, Api_NodePageParameter page) {
        super("node_auctionClient.queryAuctionBidRecords", 0);
        setOrigin("node");
        // The ids are written before the page. If page serialization throws, the constructor still
        // fails as a whole with LocalException SERIALIZE_ERROR.
        try {
            params.put("activityId", String.valueOf(activityId));
            params.put("spuId", String.valueOf(spuId));
            params.put("skuId", String.valueOf(skuId));
            params.put("page", page.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    /**
     * The id is sent as decimal text, e.g. 5012 becomes "5012". This class never writes this key
     * unless this method is called.
     */
    public void setLastRecordId(int lastRecordId) {
        params.put("lastRecordId", String.valueOf(lastRecordId));
    }

    @Override
    protected Api_NodeAUCTIONCLIENT_BidRecordResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeAUCTIONCLIENT_BidRecordResp::deserialize);
    }
}

/*
 * Requests one page of the user's auction lot records, optionally filtered by status. Both inputs
 * are fixed at construction, and the reply is read into the lot records response.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONCLIENT_GetMyAuctionLotRecordsResponse;
import com.dorsavex.m.app.client.api.resp.Api_NodePageParameter;

/**
 * Fetches one page of the user's auction lot records in a status.
 */
public class Node_auctionClient_GetMyAuctionLotRecords extends ApiCall<Api_NodeAUCTIONCLIENT_GetMyAuctionLotRecordsResponse> {

    public Node_auctionClient_GetMyAuctionLotRecords(String auctionStatus, Api_NodePageParameter page) {
        // The second argument here is 1, where most calls in this package pass 0.
        super("node_auctionClient.getMyAuctionLotRecords", 1);
        setOrigin("node");
        try {
            // A null status writes no auctionStatus parameter.
            if (auctionStatus != null) {
                params.put("auctionStatus", auctionStatus);
            }
            // A null page throws a NullPointerException here, and the catch rethrows it as
            // LocalException with SERIALIZE_ERROR.
            params.put("page", page.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_NodeAUCTIONCLIENT_GetMyAuctionLotRecordsResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeAUCTIONCLIENT_GetMyAuctionLotRecordsResponse::deserialize);
    }
}

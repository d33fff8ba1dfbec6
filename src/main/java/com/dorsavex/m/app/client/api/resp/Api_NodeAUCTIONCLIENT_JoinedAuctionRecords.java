/*
 * Wraps one list of joined auction records and is reused for both the bidding list and the
 * unsuccessful list.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One list of auction lots the user has bid on.
 */
public class Api_NodeAUCTIONCLIENT_JoinedAuctionRecords implements JsonSerializable {

    /**
     * Each element is a joined record that carries its own full lot state.
     */
    public List<Api_NodeAUCTIONCLIENT_JoinedAuctionRecord> joinedAuctionRecordList;

    public static Api_NodeAUCTIONCLIENT_JoinedAuctionRecords deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_JoinedAuctionRecords.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

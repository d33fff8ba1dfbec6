/*
 * Pairs one page of bid records with the total count across all pages, converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One page of the bids on a lot with the total count.
 */
public class Api_NodeAUCTIONCLIENT_BidRecordResp implements JsonSerializable {

    /**
     * Total across all pages, so it can be larger than the size of bidRecordList on this page.
     */
    public int count;
    public List<Api_NodeAUCTIONCLIENT_BidRecord> bidRecordList;

    public static Api_NodeAUCTIONCLIENT_BidRecordResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_BidRecordResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

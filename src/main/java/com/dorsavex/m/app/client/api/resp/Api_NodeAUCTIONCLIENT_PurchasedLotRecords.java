/*
 * Wraps the list of Api_NodeAUCTIONCLIENT_PurchasedLotRecord entries in purchasedLotRecordList and
 * converts it through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * The list of lots the user has won.
 */
public class Api_NodeAUCTIONCLIENT_PurchasedLotRecords implements JsonSerializable {

    /**
     * A List reference, so it may be null as well as empty, and callers need to handle both.
     */
    public List<Api_NodeAUCTIONCLIENT_PurchasedLotRecord> purchasedLotRecordList;

    public static Api_NodeAUCTIONCLIENT_PurchasedLotRecords deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_PurchasedLotRecords.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Pairs a rows list of Api_NEWMESSAGEBOX_NewMessageBoxResult with an int total and converts
 * through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One page of message box entries with the total count.
 */
public class Api_NEWMESSAGEBOX_NewMessageBoxPageResult implements JsonSerializable {

    public List<Api_NEWMESSAGEBOX_NewMessageBoxResult> rows;
    /**
     * Separate from rows, so total may exceed rows.size(): a page of 10 rows can come with a total
     * of 35.
     */
    public int total;

    public static Api_NEWMESSAGEBOX_NewMessageBoxPageResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NEWMESSAGEBOX_NewMessageBoxPageResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

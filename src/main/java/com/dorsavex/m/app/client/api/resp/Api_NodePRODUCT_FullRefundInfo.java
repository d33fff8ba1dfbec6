/*
 * Holds only a list of short rule lines for a full-refund play.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Full-refund play of a product: its brief rules.
 */
public class Api_NodePRODUCT_FullRefundInfo implements JsonSerializable {

    /**
     * One string per rule; the list is null when unset.
     */
    public List<String> briefRules;

    public static Api_NodePRODUCT_FullRefundInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_FullRefundInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

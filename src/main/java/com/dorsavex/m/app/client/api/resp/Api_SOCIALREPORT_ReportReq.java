/*
 * A report of some content: the entityType and entityId used by Api_SHARE_ReportEntity, plus one
 * chosen reportReasonType, converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A report of some content, with its reason.
 */
public class Api_SOCIALREPORT_ReportReq implements JsonSerializable {

    public String entityType;
    /**
     * This is a long, matching entityId in Api_SHARE_ReportEntity, so ids copied across keep their
     * full range.
     */
    public long entityId;
    public String reportReasonType;

    public static Api_SOCIALREPORT_ReportReq deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SOCIALREPORT_ReportReq.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

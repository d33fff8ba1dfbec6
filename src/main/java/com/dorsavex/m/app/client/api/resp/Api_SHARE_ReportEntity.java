/*
 * Describes a report target by its entityType and entityId, plus the reasons the user may choose.
 * It is reachable from Api_SHARE_ShareInfo.reportInfo and converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * What a report is about and the reasons it may give.
 */
public class Api_SHARE_ReportEntity implements JsonSerializable {

    public String entityType;
    public long entityId;
    /**
     * This is a list here, while Api_SOCIALREPORT_ReportReq takes one reason as a single
     * reportReasonType string.
     */
    public List<String> reportReasonType;

    public static Api_SHARE_ReportEntity deserialize(JsonObject json) {
        return ApiJson.read(json, Api_SHARE_ReportEntity.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Builds the ApiCall for "socialReport.commitReport" from one Api_SOCIALREPORT_ReportReq and reads
 * an Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_SOCIALREPORT_ReportReq;
import com.google.gson.JsonObject;

/**
 * Reports an entity for a reason.
 */
public class SocialReport_CommitReport extends ApiCall<Api_BoolResp> {

    public SocialReport_CommitReport(Api_SOCIALREPORT_ReportReq report) {
        super("socialReport.commitReport", 1);
        setOrigin("api-gateway");
        // The report is serialized to JSON text under "report"; a null report or any serialize
        // error stops construction with a LocalException carrying SERIALIZE_ERROR.
        try {
            params.put("report", report.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

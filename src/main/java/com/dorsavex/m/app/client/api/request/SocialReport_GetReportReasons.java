/*
 * Builds the ApiCall for "socialReport.getReportReasons" for one entity type and reads the reasons
 * as an Api_StringArrayResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_StringArrayResp;
import com.google.gson.JsonObject;

/**
 * Loads the reasons an entity type can be reported for.
 */
public class SocialReport_GetReportReasons extends ApiCall<Api_StringArrayResp> {

    public SocialReport_GetReportReasons(String entityType) {
        super("socialReport.getReportReasons", 0);
        setOrigin("api-gateway");
        // A null entity type is left out, and the request then carries no parameters.
        if (entityType != null) {
            params.put("entityType", entityType);
        }
    }

    @Override
    protected Api_StringArrayResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_StringArrayResp::deserialize);
    }
}

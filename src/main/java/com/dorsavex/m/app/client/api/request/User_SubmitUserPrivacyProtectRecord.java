/*
 * Builds the request that records the user's answer to the privacy policy along with its version,
 * and reads a boolean reply.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Records the user's answer to the privacy policy.
 */
public class User_SubmitUserPrivacyProtectRecord extends ApiCall<Api_BoolResp> {

    public User_SubmitUserPrivacyProtectRecord(String agree, String version) {
        super("user.submitUserPrivacyProtectRecord", 0);
        setOrigin("api-gateway");
        // agree is a string, not a boolean, and is passed on as given; a null one is left out.
        if (agree != null) {
            params.put("agree", agree);
        }
        if (version != null) {
            params.put("version", version);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

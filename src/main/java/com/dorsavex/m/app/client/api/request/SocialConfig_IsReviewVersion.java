/*
 * Builds the parameterless ApiCall for "socialConfig.isReviewVersion" and reads the answer as an
 * Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Asks whether this app version is under store review.
 */
public class SocialConfig_IsReviewVersion extends ApiCall<Api_BoolResp> {

    public SocialConfig_IsReviewVersion() {
        super("socialConfig.isReviewVersion", 0);
        setOrigin("api-gateway");
    }

    /**
     * The boolean reply is read through Api_BoolResp's deserialize method, which is passed to the
     * inherited read.
     */
    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

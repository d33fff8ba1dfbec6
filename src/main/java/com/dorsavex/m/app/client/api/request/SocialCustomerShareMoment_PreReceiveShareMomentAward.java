/*
 * Builds the parameterless ApiCall for "socialCustomerShareMoment.preReceiveShareMomentAward" and
 * reads the answer as an Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Claims the logged-in user's award for sharing to moments in advance.
 */
public class SocialCustomerShareMoment_PreReceiveShareMomentAward extends ApiCall<Api_BoolResp> {

    /**
     * Only the method name, the 1 and the origin are set, so all instances build the same request.
     */
    public SocialCustomerShareMoment_PreReceiveShareMomentAward() {
        super("socialCustomerShareMoment.preReceiveShareMomentAward", 1);
        setOrigin("api-gateway");
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

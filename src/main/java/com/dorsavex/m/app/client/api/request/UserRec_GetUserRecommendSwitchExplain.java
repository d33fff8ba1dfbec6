/*
 * Builds a parameterless request for the explanation text of the recommendation switch and reads
 * it into a switch text object.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_USERREC_SwitchText;
import com.google.gson.JsonObject;

/**
 * Loads the text explaining the personalised recommendation switch.
 */
public class UserRec_GetUserRecommendSwitchExplain extends ApiCall<Api_USERREC_SwitchText> {

    public UserRec_GetUserRecommendSwitchExplain() {
        // Unlike the switch query and update requests, this one passes 0 as the second argument.
        super("userRec.getUserRecommendSwitchExplain", 0);
        setOrigin("api-gateway");
    }

    @Override
    protected Api_USERREC_SwitchText getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_USERREC_SwitchText::deserialize);
    }
}

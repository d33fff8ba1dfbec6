/*
 * Builds the request that changes the logged-in user's mobile number from the old number, an SMS
 * code and the new number, and reads a boolean reply.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Changes the logged-in user's mobile number.
 */
public class User_ResetMobile extends ApiCall<Api_BoolResp> {

    public User_ResetMobile(String oldMobile, String smsCode, String newMobile) {
        super("user.resetMobile", 1);
        setOrigin("api-gateway");
        // Each of the three is added only when non-null; nothing here compares old and new.
        if (oldMobile != null) {
            params.put("oldMobile", oldMobile);
        }
        if (smsCode != null) {
            params.put("smsCode", smsCode);
        }
        if (newMobile != null) {
            params.put("newMobile", newMobile);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

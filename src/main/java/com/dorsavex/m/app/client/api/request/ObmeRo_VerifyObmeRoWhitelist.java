/*
 * Builds the obmeRo.verifyObmeRoWhitelist call with no required parameters. setInviterUserId can
 * add the inviter and keeps it in a field for its getter, and getResult deserializes the reply
 * into the whitelist response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_OBMERO_VerifyObmeRoWhitelistResp;
import com.google.gson.JsonObject;

/**
 * Checks whether the logged-in user may enter the art fair.
 */
public class ObmeRo_VerifyObmeRoWhitelist extends ApiCall<Api_OBMERO_VerifyObmeRoWhitelistResp> {
    private long inviterUserId;

    public ObmeRo_VerifyObmeRoWhitelist() {
        super("obmeRo.verifyObmeRoWhitelist", 1);
        setOrigin("api-gateway");
    }

    public long getInviterUserId() {
        return inviterUserId;
    }

    /**
     * inviterUserId is sent only after this setter is called; the field's default 0 is never sent
     * on its own.
     */
    public void setInviterUserId(long inviterUserId) {
        this.inviterUserId = inviterUserId;
        params.put("inviterUserId", String.valueOf(inviterUserId));
    }

    @Override
    protected Api_OBMERO_VerifyObmeRoWhitelistResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_OBMERO_VerifyObmeRoWhitelistResp::deserialize);
    }
}

/*
 * Builds the request that makes one delivery address the default, by its long id, and reads a
 * boolean reply.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Makes an address the logged-in user's default delivery address.
 */
public class User_SetDefaultAddr extends ApiCall<Api_BoolResp> {

    public User_SetDefaultAddr(long recAddressId) {
        super("user.setDefaultAddr", 1);
        setOrigin("api-gateway");
        // The id becomes decimal text, so 12 is sent as "12".
        params.put("recAddressId", String.valueOf(recAddressId));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

/*
 * Builds the request that deletes one delivery address by id and reads a boolean reply.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Deletes one of the logged-in user's delivery addresses.
 */
public class User_DelRecAddress extends ApiCall<Api_BoolResp> {

    public User_DelRecAddress(long recAddressId) {
        super("user.delRecAddress", 1);
        setOrigin("api-gateway");
        // The id is a long, so large ids pass intact: 9000000000 is sent as "9000000000".
        params.put("recAddressId", String.valueOf(recAddressId));
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

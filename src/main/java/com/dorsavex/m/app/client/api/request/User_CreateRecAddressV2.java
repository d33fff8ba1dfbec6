/*
 * Builds the request that adds a delivery address, sending the whole address object as serialised
 * JSON text and reading back a long result.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_LongResp;
import com.dorsavex.m.app.client.api.resp.Api_USER_RecAddress;
import com.google.gson.JsonObject;

/**
 * Adds a delivery address for the logged-in user.
 */
public class User_CreateRecAddressV2 extends ApiCall<Api_LongResp> {

    public User_CreateRecAddressV2(Api_USER_RecAddress recAddress) {
        super("user.createRecAddressV2", 1);
        setOrigin("api-gateway");
        // A null recAddress or a failing serialize ends in a LocalException carrying
        // SERIALIZE_ERROR, thrown from the constructor.
        try {
            params.put("recAddress", recAddress.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_LongResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_LongResp::deserialize);
    }
}

/*
 * Sends one delivery address as the "user.updateRecAddressV2" call through the api-gateway origin,
 * serialized to a JSON string under "recAddress". The reply is read as an Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_USER_RecAddress;
import com.google.gson.JsonObject;

/**
 * Changes one of the logged-in user's delivery addresses.
 */
public class User_UpdateRecAddressV2 extends ApiCall<Api_BoolResp> {

    public User_UpdateRecAddressV2(Api_USER_RecAddress recAddress) {
        super("user.updateRecAddressV2", 1);
        setOrigin("api-gateway");
        // Any exception from serializing is rethrown as a LocalException with the SERIALIZE_ERROR
        // code, including the NullPointerException from a null recAddress, so construction fails
        // and no call object is returned.
        try {
            params.put("recAddress", recAddress.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

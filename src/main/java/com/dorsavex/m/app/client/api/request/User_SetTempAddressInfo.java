/*
 * Builds the request that sets the logged-in user's temporary delivery area from one address
 * object, sent as serialised JSON text, and reads a boolean reply.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_USER_TempAddressInfo;
import com.google.gson.JsonObject;

/**
 * Sets the logged-in user's temporary delivery area.
 */
public class User_SetTempAddressInfo extends ApiCall<Api_BoolResp> {

    public User_SetTempAddressInfo(Api_USER_TempAddressInfo tempAddressInfo) {
        super("user.setTempAddressInfo", 1);
        setOrigin("api-gateway");
        // A null tempAddressInfo throws NullPointerException inside the try, which the catch turns
        // into a LocalException with SERIALIZE_ERROR.
        try {
            params.put("tempAddressInfo", tempAddressInfo.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

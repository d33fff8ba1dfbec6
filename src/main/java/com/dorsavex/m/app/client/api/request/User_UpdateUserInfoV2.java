/*
 * Builds the "user.updateUserInfoV2" call through the api-gateway origin; setRequest adds the
 * user's changes as a serialized JSON string, and the reply is read as an Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_USER_UpdateUserRequest;
import com.google.gson.JsonObject;

/**
 * Changes the logged-in user's information.
 */
public class User_UpdateUserInfoV2 extends ApiCall<Api_BoolResp> {

    public User_UpdateUserInfoV2() {
        super("user.updateUserInfoV2", 1);
        setOrigin("api-gateway");
    }

    public void setRequest(Api_USER_UpdateUserRequest request) {
        // A null request or a failing serialize surfaces as a LocalException with code
        // SERIALIZE_ERROR, and the put is never reached, so that attempt adds no "request" value.
        try {
            params.put("request", request.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

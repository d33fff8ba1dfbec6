/*
 * Builds the request that submits the logged-in user's customs clearance details as one serialised
 * JSON text and reads a submit response. The order status request returns this same info type.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_USER_CustomsClearanceInfo;
import com.dorsavex.m.app.client.api.resp.Api_USER_SubmitReceiverResp;
import com.google.gson.JsonObject;

/**
 * Submits customs clearance details of the logged-in user.
 */
public class User_SubmitCustomsClearanceInfo extends ApiCall<Api_USER_SubmitReceiverResp> {

    public User_SubmitCustomsClearanceInfo(Api_USER_CustomsClearanceInfo info) {
        super("user.submitCustomsClearanceInfo", 1);
        setOrigin("api-gateway");
        // Serialisation happens in the constructor, so null or unserialisable info fails at
        // construction with SERIALIZE_ERROR.
        try {
            params.put("info", info.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_USER_SubmitReceiverResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_USER_SubmitReceiverResp::deserialize);
    }
}

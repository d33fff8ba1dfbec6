/*
 * Builds a request for the customs clearance details submitted for one order number and reads the
 * reply into a customs clearance info object.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_USER_CustomsClearanceInfo;
import com.google.gson.JsonObject;

/**
 * Loads the customs clearance details submitted for an order.
 */
public class User_GetSubmitStatus extends ApiCall<Api_USER_CustomsClearanceInfo> {

    public User_GetSubmitStatus(String orderNum) {
        super("user.getSubmitStatus", 1);
        setOrigin("api-gateway");
        // A null order number is left out, so the request is still built, just without it.
        if (orderNum != null) {
            params.put("orderNum", orderNum);
        }
    }

    @Override
    protected Api_USER_CustomsClearanceInfo getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_USER_CustomsClearanceInfo::deserialize);
    }
}

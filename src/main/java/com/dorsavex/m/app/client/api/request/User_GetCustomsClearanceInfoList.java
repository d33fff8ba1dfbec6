/*
 * Builds a parameterless request for the logged-in user's customs clearance entries and reads them
 * into an array response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_USER_CustomsClearanceInfo_ArrayResp;
import com.google.gson.JsonObject;

/**
 * Loads the logged-in user's customs clearance details.
 */
public class User_GetCustomsClearanceInfoList extends ApiCall<Api_USER_CustomsClearanceInfo_ArrayResp> {

    public User_GetCustomsClearanceInfoList() {
        super("user.getCustomsClearanceInfoList", 1);
        setOrigin("api-gateway");
    }

    /**
     * The whole reply goes to the array response's deserialize; this class does no per-entry
     * handling.
     */
    @Override
    protected Api_USER_CustomsClearanceInfo_ArrayResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_USER_CustomsClearanceInfo_ArrayResp::deserialize);
    }
}

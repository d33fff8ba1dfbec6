/*
 * Builds a request for one delivery address by its long id and reads the reply into an address
 * info object.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_USER_RecAddressInfo;
import com.google.gson.JsonObject;

/**
 * Loads one of the logged-in user's delivery addresses.
 */
public class User_GetRecAddressInfo extends ApiCall<Api_USER_RecAddressInfo> {

    public User_GetRecAddressInfo(long recAddressId) {
        super("user.getRecAddressInfo", 1);
        setOrigin("api-gateway");
        // The key name and its long type match the delete and set-default address requests.
        params.put("recAddressId", String.valueOf(recAddressId));
    }

    @Override
    protected Api_USER_RecAddressInfo getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_USER_RecAddressInfo::deserialize);
    }
}

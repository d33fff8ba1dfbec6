/*
 * Builds a parameterless request for all delivery addresses of the logged-in user and reads the
 * reply into an address list.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_USER_RecAddressList;
import com.google.gson.JsonObject;

/**
 * Loads the logged-in user's delivery addresses.
 */
public class User_GetRecAddressList extends ApiCall<Api_USER_RecAddressList> {

    public User_GetRecAddressList() {
        // No parameter names the user; none is added anywhere in this class.
        super("user.getRecAddressList", 1);
        setOrigin("api-gateway");
    }

    @Override
    protected Api_USER_RecAddressList getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_USER_RecAddressList::deserialize);
    }
}

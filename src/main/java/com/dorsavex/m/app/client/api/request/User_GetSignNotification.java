/*
 * Builds a parameterless request for the logged-in user's check-in reminder and reads the reply
 * into a sign notification object.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_USER_SignNotification;
import com.google.gson.JsonObject;

/**
 * Loads the logged-in user's check-in reminder.
 */
public class User_GetSignNotification extends ApiCall<Api_USER_SignNotification> {

    public User_GetSignNotification() {
        super("user.getSignNotification", 1);
        setOrigin("api-gateway");
    }

    /**
     * The reply is parsed only by Api_USER_SignNotification.deserialize through read.
     */
    @Override
    protected Api_USER_SignNotification getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_USER_SignNotification::deserialize);
    }
}

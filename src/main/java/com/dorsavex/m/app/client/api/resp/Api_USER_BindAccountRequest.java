/*
 * Carries the account to bind, its kind and the SMS code that confirms it, written to JSON through
 * serialize.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * An account to bind, with its SMS check code.
 */
public class Api_USER_BindAccountRequest implements JsonSerializable {

    /**
     * A free string. The kinds it accepts are not fixed by this class.
     */
    public String type;
    public String account;
    /**
     * Taken from the code sent by the step answered with Api_USER_SendSmsCodeResp.
     */
    public String smsCode;

    public static Api_USER_BindAccountRequest deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_BindAccountRequest.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Maps a gateway answer's stat object to and from JSON through ApiJson; the class only holds the
 * values and does no checking.
 */
package com.dorsavex.m.app.client.api;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * The "stat" object of a gateway answer: the overall code, the server time, one state per call
 * (by position) and what the server sends along (notifications, backend messages, a renewed user
 * token).
 */
public class Api_Response implements JsonSerializable {

    /**
     * The batch-wide code, distinct from each call's own code in stateList.
     */
    public int code;
    public long systime;
    /**
     * For example, with three calls sent, stateList.get(2) is the state of the third call.
     */
    public List<Api_CallState> stateList;
    public List<Api_MessageNotification> notificationList;
    public List<Api_BackendMessageResp> backendMessages;
    public String data;
    public String newUserToken;
    public long newUserTokenExpire;

    public static Api_Response deserialize(JsonObject json) {
        return ApiJson.read(json, Api_Response.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

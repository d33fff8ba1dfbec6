/*
 * Builds the notification.jiguangDeviceBinding call through origin "api-gateway", sending the
 * device id as decimal text and the registration id only when non-null, and getResult deserializes
 * the reply into a number response.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NumberResp;
import com.google.gson.JsonObject;

/**
 * Binds the device to its push registration id.
 */
public class Notification_JiguangDeviceBinding extends ApiCall<Api_NumberResp> {

    public Notification_JiguangDeviceBinding(long deviceId, String registrationId) {
        super("notification.jiguangDeviceBinding", 0);
        setOrigin("api-gateway");
        params.put("deviceId", String.valueOf(deviceId));
        if (registrationId != null) {
            params.put("registrationId", registrationId);
        }
    }

    @Override
    protected Api_NumberResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NumberResp::deserialize);
    }
}

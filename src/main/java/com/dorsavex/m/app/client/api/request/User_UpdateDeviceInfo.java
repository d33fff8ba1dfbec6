/*
 * Builds the "user.updateDeviceInfo" call to the api-gateway origin. It carries an optional
 * encryptDeviceInfo string and turns the reply into an Api_USER_UpdateDeviceInfoResp through that
 * type's deserialize method.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_USER_UpdateDeviceInfoResp;
import com.google.gson.JsonObject;

/**
 * Uploads the device information.
 */
public class User_UpdateDeviceInfo extends ApiCall<Api_USER_UpdateDeviceInfoResp> {

    public User_UpdateDeviceInfo() {
        super("user.updateDeviceInfo", 0);
        setOrigin("api-gateway");
    }

    public void setEncryptDeviceInfo(String encryptDeviceInfo) {
        // A null value is skipped, so the call is then sent without this key.
        if (encryptDeviceInfo != null) {
            params.put("encryptDeviceInfo", encryptDeviceInfo);
        }
    }

    @Override
    protected Api_USER_UpdateDeviceInfoResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_USER_UpdateDeviceInfoResp::deserialize);
    }
}

/*
 * Builds a request for the app's redirect page: the constructor adds no parameters, and two
 * optional setters add the device info and scene type before getResult reads the reply.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_USER_GetAppRedirectResp;
import com.google.gson.JsonObject;

/**
 * Loads the page the app opens on after install or launch.
 */
public class User_GetAppRedirectUrl extends ApiCall<Api_USER_GetAppRedirectResp> {

    public User_GetAppRedirectUrl() {
        super("user.getAppRedirectUrl", 0);
        setOrigin("api-gateway");
    }

    public void setEncryptDeviceInfo(String encryptDeviceInfo) {
        // A null argument changes nothing: an earlier value stays and an absent key stays absent.
        if (encryptDeviceInfo != null) {
            params.put("encryptDeviceInfo", encryptDeviceInfo);
        }
    }

    public void setSceneType(String sceneType) {
        if (sceneType != null) {
            params.put("sceneType", sceneType);
        }
    }

    @Override
    protected Api_USER_GetAppRedirectResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_USER_GetAppRedirectResp::deserialize);
    }
}

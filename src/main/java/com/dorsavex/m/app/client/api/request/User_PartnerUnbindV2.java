/*
 * Builds the request that unbinds a named third-party platform and reads the reply as user info.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_USER_UserInfo;
import com.google.gson.JsonObject;

/**
 * Unbinds a third-party platform from the logged-in user.
 */
public class User_PartnerUnbindV2 extends ApiCall<Api_USER_UserInfo> {

    public User_PartnerUnbindV2(String platform) {
        super("user.partnerUnbindV2", 1);
        setOrigin("api-gateway");
        // A null platform leaves the key out; nothing here checks that it names a known platform.
        if (platform != null) {
            params.put("platform", platform);
        }
    }

    @Override
    protected Api_USER_UserInfo getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_USER_UserInfo::deserialize);
    }
}

/*
 * Builds the parameterless "vip.getVipInfoV2" call through the api-gateway origin and reads the
 * reply as an Api_VIP_VipInfoV2 via that type's deserialize method.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_VIP_VipInfoV2;
import com.google.gson.JsonObject;

/**
 * Loads the logged-in user's VIP information.
 */
public class Vip_GetVipInfoV2 extends ApiCall<Api_VIP_VipInfoV2> {

    public Vip_GetVipInfoV2() {
        super("vip.getVipInfoV2", 1);
        setOrigin("api-gateway");
    }

    @Override
    protected Api_VIP_VipInfoV2 getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_VIP_VipInfoV2::deserialize);
    }
}

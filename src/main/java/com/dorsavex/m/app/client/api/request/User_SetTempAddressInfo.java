package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_USER_TempAddressInfo;
import com.google.gson.JsonObject;

/**
 * Sets the logged-in user's temporary delivery area.
 */
public class User_SetTempAddressInfo extends ApiCall<Api_BoolResp> {

    public User_SetTempAddressInfo(Api_USER_TempAddressInfo tempAddressInfo) {
        super("user.setTempAddressInfo", 1);
        setOrigin("api-gateway");
        try {
            params.put("tempAddressInfo", tempAddressInfo.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", 1020, e);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        Api_BoolResp obj = null;
        try {
            obj = Api_BoolResp.deserialize(jsonObject);
        } catch (Exception e) {
            logger.logError("Api_BoolResp deserialize failed.", e);
        }
        return obj;
    }
}

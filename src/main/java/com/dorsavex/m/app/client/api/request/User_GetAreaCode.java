/*
 * Builds a lookup request for area codes from up to three optional codes (nation, province and
 * city) and reads the reply into an area code object.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_USER_AreaCode;
import com.google.gson.JsonObject;

/**
 * Looks up the codes of a nation, province and city.
 */
public class User_GetAreaCode extends ApiCall<Api_USER_AreaCode> {

    public User_GetAreaCode(String nationCode, String provinceCode, String cityCode) {
        super("user.getAreaCode", 0);
        setOrigin("api-gateway");
        // Each level is added on its own, so passing only nationCode builds a request with just
        // that one key.
        if (nationCode != null) {
            params.put("nationCode", nationCode);
        }
        if (provinceCode != null) {
            params.put("provinceCode", provinceCode);
        }
        if (cityCode != null) {
            params.put("cityCode", cityCode);
        }
    }

    @Override
    protected Api_USER_AreaCode getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_USER_AreaCode::deserialize);
    }
}

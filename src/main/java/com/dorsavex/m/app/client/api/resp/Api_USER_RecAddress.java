/*
 * Carries one delivery address to create or update: the receiver, the place names with their
 * codes, the detail line and the default flag.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A delivery address to create or update.
 */
public class Api_USER_RecAddress implements JsonSerializable {

    /**
     * A long id. Api_USER_RecAddressInfo names the same value id.
     */
    public long addrId;
    public String recName;
    public String cellphone;
    /**
     * An int, unlike the String gender in Api_USER_UpdateUserRequest and Api_USER_UserProfileInfo.
     */
    public int gender;
    public String nationName;
    public String provinceName;
    public String realProvinceCode;
    public String cityName;
    public String cityCode;
    public String regionName;
    public String regionCode;
    public String detail;
    /**
     * 1 makes this the default address.
     */
    public int isDefault;

    public static Api_USER_RecAddress deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_RecAddress.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

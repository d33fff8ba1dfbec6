/*
 * Holds a temporary delivery area down to region level, with a name and code for each level, plus
 * the id of a temporary default address.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A temporary delivery area of the user.
 */
public class Api_USER_TempAddressInfo implements JsonSerializable {

    /**
     * A long id, the same type as the address ids in Api_USER_RecAddress and
     * Api_USER_RecAddressInfo.
     */
    public long tempDefaultAddressId;
    public String provinceName;
    public String realProvinceCode;
    public String cityName;
    public String cityCode;
    public String regionName;
    public String regionCode;

    /**
     * Builds an instance through ApiJson.read.
     */
    public static Api_USER_TempAddressInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_TempAddressInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds a saved address's id, default flag and province and city names and codes.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A saved delivery address.
 */
public class Api_USER_RecAddressInfo implements JsonSerializable {

    /**
     * A long id, matching Api_USER_RecAddress.addrId.
     */
    public long id;
    /**
     * 1 for the default address.
     */
    public int isDefault;
    public String provinceName;
    public String realProvinceCode;
    public String cityName;
    public String cityCode;

    /**
     * Builds an instance through ApiJson.read.
     */
    public static Api_USER_RecAddressInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_USER_RecAddressInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

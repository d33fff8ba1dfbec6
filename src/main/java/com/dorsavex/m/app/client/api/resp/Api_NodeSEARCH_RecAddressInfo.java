/*
 * Carries a delivery address filter through JSON. deserialize reads it with ApiJson.read, and
 * serialize writes it with ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A delivery address offered as a search filter: province, city and region codes and names.
 */
public class Api_NodeSEARCH_RecAddressInfo implements JsonSerializable {

    /**
     * Each level holds its code and name as a pair of Strings. The codes are Strings, not numbers,
     * so they are kept as text exactly as set.
     */
    public String provinceCode;
    public String provinceName;
    public String cityCode;
    public String cityName;
    public String regionCode;
    public String regionName;

    public static Api_NodeSEARCH_RecAddressInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSEARCH_RecAddressInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

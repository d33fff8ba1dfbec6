/*
 * One material of an advertising resource, with its link, image and spm345 string;
 * AdvertisingResource holds a list of these.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One material of an advertising resource: image, link and tracking position.
 */
public class Api_NodePRODUCT_AdvertisingMaterial implements JsonSerializable {

    public String link;
    public String imgUrl;
    /**
     * A String converted like the other fields, under the name spm345.
     */
    public String spm345;

    public static Api_NodePRODUCT_AdvertisingMaterial deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_AdvertisingMaterial.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

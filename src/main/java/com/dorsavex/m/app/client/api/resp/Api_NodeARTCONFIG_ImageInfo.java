/*
 * Has no fields, so an instance carries only its type and converts through ApiJson; its simple
 * name starts with Api, so Api_DynamicEntity.Wire can load it by name.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * An image configured for the art channel.
 */
public class Api_NodeARTCONFIG_ImageInfo implements JsonSerializable {

    public static Api_NodeARTCONFIG_ImageInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeARTCONFIG_ImageInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

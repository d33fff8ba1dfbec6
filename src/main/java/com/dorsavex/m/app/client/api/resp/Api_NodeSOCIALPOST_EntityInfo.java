/*
 * Pairs a long id with a name and moves both to and from JSON through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A user mentioned in a post.
 */
public class Api_NodeSOCIALPOST_EntityInfo implements JsonSerializable {

    /**
     * A long, unlike the int ids of the image and topic types beside it.
     */
    public long id;
    public String name;

    public static Api_NodeSOCIALPOST_EntityInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIALPOST_EntityInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

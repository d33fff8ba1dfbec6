/*
 * Describes a card by an int id and four strings, and converts it to and from JSON through
 * ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A business card attached to a post: its id, type, image, title and address.
 */
public class Api_NodeSOCIALUSER_BusinessCardDetail implements JsonSerializable {

    public int id;
    /**
     * A free string, so this class does not limit which card types appear.
     */
    public String type;
    public String imageUrl;
    public String title;
    public String address;

    public static Api_NodeSOCIALUSER_BusinessCardDetail deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSOCIALUSER_BusinessCardDetail.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

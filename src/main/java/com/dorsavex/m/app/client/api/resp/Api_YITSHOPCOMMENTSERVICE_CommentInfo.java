/*
 * Wire object with no fields of its own. ApiJson reads any JSON object into an empty instance,
 * ignoring every key, and writes it back as an empty object.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * A comment as created.
 */
public class Api_YITSHOPCOMMENTSERVICE_CommentInfo implements JsonSerializable {

    /**
     * A null or JSON-null input gives null, not an empty instance.
     */
    public static Api_YITSHOPCOMMENTSERVICE_CommentInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_YITSHOPCOMMENTSERVICE_CommentInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

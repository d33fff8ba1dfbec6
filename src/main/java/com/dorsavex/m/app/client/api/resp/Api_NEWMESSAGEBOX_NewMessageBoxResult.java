/*
 * Holds one entry's ids, its type strings, its content as JSON text in two versions, and spm,
 * converting through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One message box entry; its content is JSON text, newMessageContent replacing messageContent when
 * present.
 */
public class Api_NEWMESSAGEBOX_NewMessageBoxResult implements JsonSerializable {

    /**
     * Both id and createdTime are primitive longs, so they read 0 on a new instance.
     */
    public long id;
    public long createdTime;
    public String messageType;
    public String messageContentType;
    public String messageContent;
    /**
     * A raw string that is not parsed here; choosing between it and messageContent is left to the
     * caller.
     */
    public String newMessageContent;
    public String spm;

    public static Api_NEWMESSAGEBOX_NewMessageBoxResult deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NEWMESSAGEBOX_NewMessageBoxResult.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

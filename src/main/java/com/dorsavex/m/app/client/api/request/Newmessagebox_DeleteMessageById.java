/*
 * Builds the gateway call that deletes one message from the message box by id and reads the
 * outcome as an Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;

/**
 * Deletes one message from the user's message box.
 */
public class Newmessagebox_DeleteMessageById extends ApiCall<Api_BoolResp> {

    public Newmessagebox_DeleteMessageById(String messageId) {
        super("newmessagebox.deleteMessageById", 1);
        setOrigin("api-gateway");
        // A null messageId leaves the key out rather than sending an empty value.
        if (messageId != null) {
            params.put("messageId", messageId);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

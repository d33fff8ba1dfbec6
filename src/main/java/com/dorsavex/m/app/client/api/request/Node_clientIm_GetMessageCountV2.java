/*
 * Requests the user's unread message count with no parameters and reads the reply into the message
 * count response type.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeCLIENTIM_GetMessageCountResp;

/**
 * Counts the user's unread messages.
 */
public class Node_clientIm_GetMessageCountV2 extends ApiCall<Api_NodeCLIENTIM_GetMessageCountResp> {

    public Node_clientIm_GetMessageCountV2() {
        // This passes 1 as the second argument, where most calls here pass 0.
        super("node_clientIm.getMessageCountV2", 1);
        setOrigin("node");
    }

    @Override
    protected Api_NodeCLIENTIM_GetMessageCountResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeCLIENTIM_GetMessageCountResp::deserialize);
    }
}

/*
 * Holds the chat entry for a lot's seller, made of a conversation link, shop and supplier ids and
 * an agent flag, converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Chat entry of a lot's seller.
 */
public class Api_NodeAUCTIONCLIENT_ImBasicInfo implements JsonSerializable {

    public String conversationLink;
    /**
     * shopId and supplierId are primitive ints that read 0 when unset.
     */
    public int shopId;
    public int supplierId;
    public boolean isSupplierAgent;

    public static Api_NodeAUCTIONCLIENT_ImBasicInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_ImBasicInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

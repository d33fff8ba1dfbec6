/*
 * Maps a product's chat entry between a Gson JsonObject and public fields: deserialize builds an
 * instance from JSON through ApiJson.read, and serialize hands this object back to ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Customer-service chat entry of a product: the conversation link and whether the supplier's agent
 * answers it.
 */
public class Api_NodePRODUCT_ImBasicInfo implements JsonSerializable {

    public boolean isSupplierAgent;
    public String conversationLink;
    /**
     * shopId and supplierId are ints, so ids beyond the int range cannot be held here.
     */
    public int shopId;
    public int supplierId;

    public static Api_NodePRODUCT_ImBasicInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodePRODUCT_ImBasicInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

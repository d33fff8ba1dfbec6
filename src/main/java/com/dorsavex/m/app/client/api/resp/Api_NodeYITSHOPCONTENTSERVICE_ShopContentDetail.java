/*
 * Holds an article title, a nested author and a list of Api_DynamicEntity items, and converts to
 * and from a Gson JsonObject through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * An article of a shop: its title, author and body entities.
 */
public class Api_NodeYITSHOPCONTENTSERVICE_ShopContentDetail implements JsonSerializable {

    public String title;
    public Api_NodeYITSHOPCONTENTSERVICE_ShopContentDetail_UserBrief userBrief;
    /**
     * Uses the same Api_DynamicEntity item type as the recommendation responses, so body items
     * share their shape.
     */
    public List<Api_DynamicEntity> dynamicEntityList;

    public static Api_NodeYITSHOPCONTENTSERVICE_ShopContentDetail deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeYITSHOPCONTENTSERVICE_ShopContentDetail.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

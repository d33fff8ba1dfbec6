/*
 * Returns one page of lot groups, with subscribed groups kept in a list apart from the rest,
 * converted through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One page of lot groups, with the groups the user subscribed to listed apart.
 */
public class Api_NodeAUCTIONCLIENT_GetPagingLotGroupRes implements JsonSerializable {

    /**
     * Kept separate from lotGroupList; nothing here removes entries that appear in both lists.
     */
    public List<Api_NodeAUCTIONCLIENT_LotGroup> subscribeGroupList;
    public List<Api_NodeAUCTIONCLIENT_LotGroup> lotGroupList;

    public static Api_NodeAUCTIONCLIENT_GetPagingLotGroupRes deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAUCTIONCLIENT_GetPagingLotGroupRes.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

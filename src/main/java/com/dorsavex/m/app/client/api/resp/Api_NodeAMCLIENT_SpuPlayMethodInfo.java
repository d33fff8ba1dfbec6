/*
 * Describes one play method by its type and state strings, a flag, start and end Dates and an
 * Api_NodeAMCLIENT_BriefTag, with its details in dynamicEntityList, converting through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.Date;

/**
 * One play method (flash sale, order activity, ...) of a product's activity; dynamicEntityList
 * holds its details.
 */
public class Api_NodeAMCLIENT_SpuPlayMethodInfo implements JsonSerializable {

    public String playMethodType;
    public String playMethodState;
    public boolean isShowOnPromotion;
    public Date playMethodStartTime;
    public Date playMethodEndTime;
    public Api_NodeAMCLIENT_BriefTag tag;
    /**
     * A single Api_DynamicEntity, not a List: its entity is resolved from entityType, for example
     * Api_NodeAMCLIENT_SpuOrderActivitySpecificVO, and is left null for unknown names.
     */
    public Api_DynamicEntity dynamicEntityList;

    public static Api_NodeAMCLIENT_SpuPlayMethodInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAMCLIENT_SpuPlayMethodInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds an activity's id, icon, promotion strings, end Date, Api_NodeAMCLIENT_BriefTag and a list
 * of Api_NodeAMCLIENT_SpuPlayMethodInfo, converting through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.Date;
import java.util.List;

/**
 * The activity a product takes part in: its tag, promotion, end time and play methods.
 */
public class Api_NodeAMCLIENT_SpuActivityVO implements JsonSerializable {

    public int activityId;
    public String activityIcon;
    public String activityPromotionType;
    public String promotionDesc;
    /**
     * A java.util.Date; how it is written on the wire is decided by ApiJson, not here.
     */
    public Date endTime;
    public Api_NodeAMCLIENT_BriefTag tag;
    /**
     * Each element carries its own details as an Api_DynamicEntity.
     */
    public List<Api_NodeAMCLIENT_SpuPlayMethodInfo> spuPlayMethodInfoList;

    public static Api_NodeAMCLIENT_SpuActivityVO deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAMCLIENT_SpuActivityVO.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

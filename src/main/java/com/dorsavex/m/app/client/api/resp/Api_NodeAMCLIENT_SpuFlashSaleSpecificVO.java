/*
 * Holds six display strings of a flash sale, converted through ApiJson; given entityType
 * Api_NodeAMCLIENT_SpuFlashSaleSpecificVO, Api_DynamicEntity.Wire loads this class and reads the
 * entity object into it.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Details of a flash-sale play method: title, rules, times and page.
 */
public class Api_NodeAMCLIENT_SpuFlashSaleSpecificVO implements JsonSerializable {

    public String playMethodTitle;
    public String playMethodRuleDesc;
    public String timeDesc;
    /**
     * Text only; no time is parsed here.
     */
    public String vipAdvanceTimeDesc;
    public String notPaidTip;
    public String flashSaleUrl;

    public static Api_NodeAMCLIENT_SpuFlashSaleSpecificVO deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAMCLIENT_SpuFlashSaleSpecificVO.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Holds an order activity's url, rule, colour, time text, discount type and a list of
 * Api_NodeAMCLIENT_DiscountLevel, converting through ApiJson; it can arrive as an
 * Api_DynamicEntity payload named by its simple class name.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Details of an order activity play method: rules, times, discount levels and page.
 */
public class Api_NodeAMCLIENT_SpuOrderActivitySpecificVO implements JsonSerializable {

    public String url;
    public String playMethodRuleDesc;
    public String color;
    public String timeDesc;
    public String orderActivityDiscountType;
    /**
     * Null on a new instance, so check it before iterating.
     */
    public List<Api_NodeAMCLIENT_DiscountLevel> discountLevelList;

    public static Api_NodeAMCLIENT_SpuOrderActivitySpecificVO deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeAMCLIENT_SpuOrderActivitySpecificVO.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

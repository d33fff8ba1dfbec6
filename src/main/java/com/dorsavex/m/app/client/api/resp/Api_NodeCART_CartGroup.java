/*
 * Holds one cart group: its type string, its Api_NodeCART_SkuInfo items, a display name,
 * select-all flags and a discount text, converted to and from JSON via ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A group of cart items, such as one activity, a combo or the invalid items.
 */
public class Api_NodeCART_CartGroup implements JsonSerializable {

    public String groupType;
    public List<Api_NodeCART_SkuInfo> skuInfoList;
    public String groupName;
    /**
     * canAllSelect and allSelected are separate flags; nothing in this class keeps allSelected
     * false when canAllSelect is false.
     */
    public boolean canAllSelect;
    public boolean allSelected;
    public String currentDiscountDesc;

    public static Api_NodeCART_CartGroup deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCART_CartGroup.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

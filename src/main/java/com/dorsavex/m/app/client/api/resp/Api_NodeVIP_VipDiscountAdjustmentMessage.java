/*
 * Converts a discount notice to and from a Gson JsonObject through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Notice of a change in the VIP discount: its title, text lines, discount and link.
 */
public class Api_NodeVIP_VipDiscountAdjustmentMessage implements JsonSerializable {

    public String title;
    /**
     * Each string is one text line, kept in a list so the lines keep their order.
     */
    public List<String> content;
    /**
     * An int cannot hold a fractional discount, and this class sets no scale for it.
     */
    public int discount;
    public String h5LinkUrl;

    public static Api_NodeVIP_VipDiscountAdjustmentMessage deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeVIP_VipDiscountAdjustmentMessage.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

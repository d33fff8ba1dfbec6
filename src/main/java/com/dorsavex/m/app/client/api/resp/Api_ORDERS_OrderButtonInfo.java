/*
 * Holds one button's type, text, color, usable flag and two links, and converts to and from a Gson
 * JsonObject through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One action button shown on an order.
 */
public class Api_ORDERS_OrderButtonInfo implements JsonSerializable {

    public String type;
    public String buttonText;
    public String buttonColor;
    public boolean usable;
    /**
     * linkUrl and urlWithoutPageLink are separate strings, and nothing here derives one from the
     * other.
     */
    public String linkUrl;
    public String urlWithoutPageLink;

    public static Api_ORDERS_OrderButtonInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ORDERS_OrderButtonInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

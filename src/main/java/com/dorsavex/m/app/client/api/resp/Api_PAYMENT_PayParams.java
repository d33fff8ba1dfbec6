/*
 * Holds the strings a client hands to a payment app. The fields from appId down to sign make up
 * one pay request, and orderInfo stands on its own for the other pay task. All eight fields travel
 * together through ApiJson in one object.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * Parameters for paying an order.
 */
public class Api_PAYMENT_PayParams implements JsonSerializable {

    /**
     * WeChat's pay request, as the pay app takes it.
     */
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
    /**
     * Alipay's signed order, as its pay task takes it.
     */
    public String orderInfo;

    public static Api_PAYMENT_PayParams deserialize(JsonObject json) {
        return ApiJson.read(json, Api_PAYMENT_PayParams.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

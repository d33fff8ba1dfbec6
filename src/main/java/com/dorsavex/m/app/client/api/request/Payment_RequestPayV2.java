/*
 * Builds the ApiCall for "payment.requestPayV2" from an order code, an amount and an app id, with
 * an optional goods tag, and reads back an Api_PAYMENT_PayParams.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_PAYMENT_PayParams;
import com.google.gson.JsonObject;

/**
 * Requests the parameters to pay an order.
 */
public class Payment_RequestPayV2 extends ApiCall<Api_PAYMENT_PayParams> {

    public Payment_RequestPayV2(String orderCode, String payAmount, String appId) {
        super("payment.requestPayV2", 1);
        setOrigin("api-gateway");
        if (orderCode != null) {
            params.put("orderCode", orderCode);
        }
        // The amount stays a string and is passed through unchanged, so its format, such as
        // "12.50", is whatever the caller supplies.
        if (payAmount != null) {
            params.put("payAmount", payAmount);
        }
        if (appId != null) {
            params.put("appId", appId);
        }
    }

    /**
     * Adds to the same params the constructor filled; a null tag is skipped.
     */
    public void setGoodsTag(String goodsTag) {
        if (goodsTag != null) {
            params.put("goodsTag", goodsTag);
        }
    }

    @Override
    protected Api_PAYMENT_PayParams getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_PAYMENT_PayParams::deserialize);
    }
}

/*
 * Builds the ApiCall for "payment.queryPay" for one order code and reads the answer as an
 * Api_BoolResp.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.google.gson.JsonObject;

/**
 * Asks whether an order has been paid.
 */
public class Payment_QueryPay extends ApiCall<Api_BoolResp> {

    public Payment_QueryPay(String orderCode) {
        super("payment.queryPay", 1);
        setOrigin("api-gateway");
        // The key here is named orderCode, unlike the orderNumber key used by the orders calls; a
        // null code is simply omitted.
        if (orderCode != null) {
            params.put("orderCode", orderCode);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}

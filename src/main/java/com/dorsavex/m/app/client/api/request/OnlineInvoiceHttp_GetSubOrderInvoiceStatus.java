/*
 * Builds the onlineInvoiceHttp.getSubOrderInvoiceStatus call for one order number, sent through
 * origin "api-gateway" and left out when null, and getResult deserializes the reply into the
 * sub-order invoice status message.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_ONLINEINVOICEHTTP_SubOrderInvoiceStatusMsg;
import com.google.gson.JsonObject;

/**
 * Loads the invoice status of an order.
 */
public class OnlineInvoiceHttp_GetSubOrderInvoiceStatus extends ApiCall<Api_ONLINEINVOICEHTTP_SubOrderInvoiceStatusMsg> {

    public OnlineInvoiceHttp_GetSubOrderInvoiceStatus(String orderNum) {
        super("onlineInvoiceHttp.getSubOrderInvoiceStatus", 1);
        setOrigin("api-gateway");
        if (orderNum != null) {
            params.put("orderNum", orderNum);
        }
    }

    @Override
    protected Api_ONLINEINVOICEHTTP_SubOrderInvoiceStatusMsg getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_ONLINEINVOICEHTTP_SubOrderInvoiceStatusMsg::deserialize);
    }
}

/*
 * Builds the orderSearch.searchForOrderWithInjectInfoV2 call from an order number and a page
 * parameter. The number is sent as given when non-null and the page parameter as serialized JSON
 * text, and getResult deserializes the reply into the search result.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_ORDERSEARCH_PageParameter;
import com.dorsavex.m.app.client.api.resp.Api_ORDERSEARCH_SearchOrderResult;
import com.google.gson.JsonObject;

/**
 * Searches the logged-in user's orders by order number.
 */
public class OrderSearch_SearchForOrderWithInjectInfoV2 extends ApiCall<Api_ORDERSEARCH_SearchOrderResult> {

    public OrderSearch_SearchForOrderWithInjectInfoV2(String orderNumber, Api_ORDERSEARCH_PageParameter pageParameter) {
        super("orderSearch.searchForOrderWithInjectInfoV2", 1);
        setOrigin("api-gateway");
        try {
            if (orderNumber != null) {
                params.put("orderNumber", orderNumber);
            }
            params.put("pageParameter", pageParameter.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_ORDERSEARCH_SearchOrderResult getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_ORDERSEARCH_SearchOrderResult::deserialize);
    }
}

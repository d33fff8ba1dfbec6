/*
 * Builds the gateway call that fetches the data for an order's compensation request page, keyed by
 * sub-order number, and reads it as an Api_NEWRMACSIDE_RenderOrderCompensateRmaResponse.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NEWRMACSIDE_RenderOrderCompensateRmaResponse;

/**
 * Renders the compensation request page of the user's order.
 */
public class NewrmaCside_RenderOrderCompensateRma extends ApiCall<Api_NEWRMACSIDE_RenderOrderCompensateRmaResponse> {

    public NewrmaCside_RenderOrderCompensateRma(String subOrderNo) {
        super("newrmaCside.renderOrderCompensateRma", 1);
        setOrigin("api-gateway");
        // A null subOrderNo is skipped, so the call goes out without any order number of its own.
        if (subOrderNo != null) {
            params.put("subOrderNo", subOrderNo);
        }
    }

    @Override
    protected Api_NEWRMACSIDE_RenderOrderCompensateRmaResponse getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NEWRMACSIDE_RenderOrderCompensateRmaResponse::deserialize);
    }
}

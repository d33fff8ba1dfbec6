/*
 * Renders the shopping cart with no required parameters. The one optional input is the
 * placeToTopSkus string, and the reply is read into the cart render response.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeCART_RenderShoppingCartResp;

/**
 * Renders the shopping cart.
 */
public class Node_cart_RenderShoppingCart extends ApiCall<Api_NodeCART_RenderShoppingCartResp> {

    public Node_cart_RenderShoppingCart() {
        super("node_cart.renderShoppingCart", 0);
        setOrigin("node");
    }

    public void setPlaceToTopSkus(String placeToTopSkus) {
        // A null value is skipped, and a non-null string is sent unchanged.
        if (placeToTopSkus != null) {
            params.put("placeToTopSkus", placeToTopSkus);
        }
    }

    @Override
    protected Api_NodeCART_RenderShoppingCartResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeCART_RenderShoppingCartResp::deserialize);
    }
}

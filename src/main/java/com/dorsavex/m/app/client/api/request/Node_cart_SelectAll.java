/*
 * Sets the selection state of every cart item at once and reads back the rendered cart.
 * placeToTopSkus may be added before sending.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeCART_RenderShoppingCartResp;

/**
 * Selects or deselects every cart item and renders the cart again.
 */
public class Node_cart_SelectAll extends ApiCall<Api_NodeCART_RenderShoppingCartResp> {

    public Node_cart_SelectAll(int isSelect) {
        super("node_cart.selectAll", 0);
        setOrigin("node");
        // The int is sent as decimal text with no range check, so 1 becomes "1" and any other
        // value goes out unchanged.
        params.put("isSelect", String.valueOf(isSelect));
    }

    public void setPlaceToTopSkus(String placeToTopSkus) {
        if (placeToTopSkus != null) {
            params.put("placeToTopSkus", placeToTopSkus);
        }
    }

    @Override
    protected Api_NodeCART_RenderShoppingCartResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeCART_RenderShoppingCartResp::deserialize);
    }
}

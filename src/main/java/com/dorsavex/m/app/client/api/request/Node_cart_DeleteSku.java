/*
 * Deletes the given cart items and reads back the rendered cart, the same response type that every
 * cart call here returns. An optional placeToTopSkus value can be added before sending.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeCART_RenderShoppingCartResp;

/**
 * Deletes cart items and renders the cart again.
 */
public class Node_cart_DeleteSku extends ApiCall<Api_NodeCART_RenderShoppingCartResp> {

    public Node_cart_DeleteSku(String cartItemIds) {
        super("node_cart.deleteSku", 0);
        setOrigin("node");
        // The ids arrive as one string formatted by the caller and are sent as given. A null value
        // writes no cartItemIds.
        if (cartItemIds != null) {
            params.put("cartItemIds", cartItemIds);
        }
    }

    public void setPlaceToTopSkus(String placeToTopSkus) {
        // A null value is ignored.
        if (placeToTopSkus != null) {
            params.put("placeToTopSkus", placeToTopSkus);
        }
    }

    @Override
    protected Api_NodeCART_RenderShoppingCartResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeCART_RenderShoppingCartResp::deserialize);
    }
}

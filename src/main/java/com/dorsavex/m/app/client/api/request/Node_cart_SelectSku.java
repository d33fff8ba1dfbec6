/*
 * Sets the selection state of one cart item and reads back the rendered cart. placeToTopSkus may
 * be added before sending.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeCART_RenderShoppingCartResp;

/**
 * Selects or deselects a cart item and renders the cart again.
 */
public class Node_cart_SelectSku extends ApiCall<Api_NodeCART_RenderShoppingCartResp> {

    public Node_cart_SelectSku(int isSelect, String cartItemId) {
        super("node_cart.selectSku", 0);
        setOrigin("node");
        // isSelect is written as decimal text and is always present, while a null cartItemId
        // leaves that key out.
        params.put("isSelect", String.valueOf(isSelect));
        if (cartItemId != null) {
            params.put("cartItemId", cartItemId);
        }
    }

    public void setPlaceToTopSkus(String placeToTopSkus) {
        // A null value is skipped.
        if (placeToTopSkus != null) {
            params.put("placeToTopSkus", placeToTopSkus);
        }
    }

    @Override
    protected Api_NodeCART_RenderShoppingCartResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_NodeCART_RenderShoppingCartResp::deserialize);
    }
}

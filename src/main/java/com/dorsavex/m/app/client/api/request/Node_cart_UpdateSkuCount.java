/*
 * Changes the quantity of one cart item and reads back the rendered cart in the shared cart
 * response type. placeToTopSkus may be added before sending.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeCART_RenderShoppingCartResp;

/**
 * Changes the quantity of a cart item and renders the cart again.
 */
public class Node_cart_UpdateSkuCount extends ApiCall<Api_NodeCART_RenderShoppingCartResp> {

    public Node_cart_UpdateSkuCount(String cartItemId, int skuCount) {
        super("node_cart.updateSkuCount", 0);
        setOrigin("node");
        if (cartItemId != null) {
            params.put("cartItemId", cartItemId);
        }
        // The count goes out as decimal text without checks, so 0 or a negative number is sent
        // unchanged, e.g. -1 becomes "-1".
        params.put("skuCount", String.valueOf(skuCount));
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

/*
 * Replaces the SKU of one cart item. The item id and a serialized replacement request are set at
 * construction, and placeToTopSkus can be added afterwards. The reply is the re-rendered cart in
 * the shared cart response type.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_NodeCART_RenderShoppingCartResp;
import com.dorsavex.m.app.client.api.resp.Api_NodeSHOPPINGCART_ReplaceCartSkuRequest;

/**
 * Replaces the SKU of a cart item and renders the cart again.
 */
public class Node_cart_ReplaceCartSku extends ApiCall<Api_NodeCART_RenderShoppingCartResp> {

    public Node_cart_ReplaceCartSku(String cartItemId, Api_NodeSHOPPINGCART_ReplaceCartSkuRequest request) {
        super("node_cart.replaceCartSku", 0);
        setOrigin("node");
        try {
            // A null item id writes no cartItemId, but construction still goes on.
            if (cartItemId != null) {
                params.put("cartItemId", cartItemId);
            }
            // A null request or a failing serialize ends construction with LocalException
            // SERIALIZE_ERROR.
            params.put("request", request.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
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

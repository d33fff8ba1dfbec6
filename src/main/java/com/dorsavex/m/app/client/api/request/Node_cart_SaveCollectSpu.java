/*
 * Moves cart items to the user's collection and reads back the rendered cart. Item ids go as one
 * string, product ids go as a JSON array, and placeToTopSkus is optional.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_NodeCART_RenderShoppingCartResp;

/**
 * Moves cart items into the user's collection and renders the cart again.
 */
public class Node_cart_SaveCollectSpu extends ApiCall<Api_NodeCART_RenderShoppingCartResp> {

    public Node_cart_SaveCollectSpu(String cartItemIds, int[] spuIds) {
        // The second argument is 1 here, unlike the other cart calls, which pass 0.
        super("node_cart.saveCollectSpu", 1);
        setOrigin("node");
        if (cartItemIds != null) {
            params.put("cartItemIds", cartItemIds);
        }
        // Gson writes {3, 8} as "[3,8]" and a null array as "null". Unlike the ids string, this
        // key is always written.
        params.put("spuIds", new Gson().toJson(spuIds));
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

/*
 * Request that names a combo, the list of ComboSku entries picked from it and an spm string.
 * serialize turns it into JSON.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * Adds the chosen SKUs of a combo to the cart.
 */
public class Api_CART_AddComboToCartRequest implements JsonSerializable {

    public int comboId;
    /**
     * Each element is an Api_CART_AddComboToCartRequest_ComboSku. It is null on a new instance, so
     * assign a list before serializing.
     */
    public List<Api_CART_AddComboToCartRequest_ComboSku> comboSkuList;
    public String spm;

    public static Api_CART_AddComboToCartRequest deserialize(JsonObject json) {
        return ApiJson.read(json, Api_CART_AddComboToCartRequest.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

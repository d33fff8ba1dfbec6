/*
 * Holds one cart line as plain public fields; the static deserialize builds an instance from a
 * Gson JsonObject through ApiJson.read with this class, and serialize passes the instance back to
 * ApiJson.write.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One item in the cart with its quantity, stock and whether it is selected.
 */
public class Api_NodeCART_SkuInfo implements JsonSerializable {

    public String cartItemId;
    public String title;
    /**
     * When ApiJson.read leaves either flag unset, it keeps the Java default of false.
     */
    public boolean canSelect;
    public boolean selected;
    /**
     * qty and stock are separate ints, each 0 if never assigned.
     */
    public int qty;
    public int stock;
    public String similarLinkUrl;

    public static Api_NodeCART_SkuInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeCART_SkuInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

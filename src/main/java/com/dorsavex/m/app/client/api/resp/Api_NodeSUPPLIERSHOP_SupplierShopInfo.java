/*
 * Holds a supplier shop as public fields and converts it to and from a Gson JsonObject through
 * ApiJson. The score and the product list are nested types from the same package.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A supplier's shop: its id, name, logo, label, score, purchase mark, products and page link.
 */
public class Api_NodeSUPPLIERSHOP_SupplierShopInfo implements JsonSerializable {

    /**
     * Being a primitive int, shopId reads as 0 when never set and is never null.
     */
    public int shopId;
    public String shopName;
    public String logoUrl;
    public String shopInfoLabelName;
    public Api_NodeSUPPLIERSHOP_SupplierShopInfo_ShopScore shopScore;
    public boolean hasPurchase;
    public List<Api_NodePRODUCT2_OnlyProductInfo> productList;
    public String shopUrl;

    public static Api_NodeSUPPLIERSHOP_SupplierShopInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeSUPPLIERSHOP_SupplierShopInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

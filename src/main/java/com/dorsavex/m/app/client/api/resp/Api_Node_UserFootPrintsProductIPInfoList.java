/*
 * Holds one footprint as a type string plus three card fields of different kinds, and converts to
 * and from a Gson JsonObject through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

/**
 * One viewed product in the user's footprints: its type and the product, auction or art card.
 */
public class Api_Node_UserFootPrintsProductIPInfoList implements JsonSerializable {

    /**
     * Nothing here ties type to spuInfo, auctionSpuInfo or artSpuInfo, and any of the three may be
     * null.
     */
    public String type;
    public Api_NodeProduct_SpuInfoBaseC spuInfo;
    public Api_NodeUSERREC_AuctionProductCard auctionSpuInfo;
    public Api_NodeUSERREC_EArtCard artSpuInfo;

    public static Api_Node_UserFootPrintsProductIPInfoList deserialize(JsonObject json) {
        return ApiJson.read(json, Api_Node_UserFootPrintsProductIPInfoList.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

/*
 * Bundles a room's details, held in Api_NodeLIVEVIDEO_LiveRoomInfo_LiveRoomInfo, with its product
 * and activity lists and explainingSpuId. Each part converts through ApiJson.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * A shopping live room with its products, its activities and the id of the product on air.
 */
public class Api_NodeLIVEVIDEO_LiveRoomInfo implements JsonSerializable {

    public Api_NodeLIVEVIDEO_LiveRoomInfo_LiveRoomInfo liveRoomInfo;
    public List<Api_NodeSOCIAL_LiveVideoProductInfo> productList;
    public List<Api_NodeSOCIAL_LiveVideoActiveInfo> activityInfoList;
    /**
     * explainingSpuId is an int and reads 0 when unset.
     */
    public int explainingSpuId;

    public static Api_NodeLIVEVIDEO_LiveRoomInfo deserialize(JsonObject json) {
        return ApiJson.read(json, Api_NodeLIVEVIDEO_LiveRoomInfo.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}

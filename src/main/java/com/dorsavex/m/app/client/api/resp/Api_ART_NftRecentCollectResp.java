/*
 * One page of recent collectors, read and written through ApiJson. It holds a hasMore paging flag,
 * an isExposureHall flag and a list of Api_ART_NftRecentCollectResp_CollectInfo entries, one per
 * collector.
 */
package com.dorsavex.m.app.client.api.resp;

import com.google.gson.JsonObject;
import com.dorsavex.mobile.app.client.util.ApiJson;
import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

/**
 * One page of the users who recently collected an art work.
 */
public class Api_ART_NftRecentCollectResp implements JsonSerializable {

    public boolean hasMore;
    public boolean isExposureHall;
    public List<Api_ART_NftRecentCollectResp_CollectInfo> collectInfoList;

    public static Api_ART_NftRecentCollectResp deserialize(JsonObject json) {
        return ApiJson.read(json, Api_ART_NftRecentCollectResp.class);
    }

    @Override
    public JsonObject serialize() {
        return ApiJson.write(this);
    }
}
